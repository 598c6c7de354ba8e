/*
 * Holds the answer/question response that AnswerIdiomViewModel.loadQuestion posts to
 * questionLiveData: the level's board in questions plus the progress, balance and energy figures
 * shown around it. Only withdrawal_limit, remove_red_num and live have setters, so these are the
 * values the app can change on a loaded question; the rest stay as parsed.
 */
package com.garrilix.common.bean.ccy;

import com.garrilix.common.bean.qcjb.AnswerHomeBean;

/**
 * One idiom-crossword question with the user's progress: the lucky pack fills from level_rate_start
 * to level_rate_end, the withdraw target from withdraw_rate_start to withdraw_rate_end (levels of
 * the next withdraw rule, whose amount withdraw_rule_money is in fen).
 */
public class QuestionIdiomBean {
    private QuestionsBean questions;
    private String withdrawal_limit;
    private int level_rate_start;
    private int level_rate_end;
    private boolean question_red_record;
    private boolean is_first_get_question_red;
    /**
     * For example, start 3 and end 4 mean this level moves the withdraw target by one level, from
     * 3 to 4.
     */
    private int withdraw_rate_start;
    private int withdraw_rate_end;
    private int withdraw_rule_num;
    /**
     * In fen, so 150 stands for 1.50 yuan.
     */
    private int withdraw_rule_money;
    private int user_flow_Nums;
    private int remove_red_num;
    /**
     * The same Live type that AnswerPageBean carries, so both responses report energy in one form.
     */
    private AnswerHomeBean.Live live;

    public QuestionsBean getQuestions() {
        return questions;
    }

    public String getWithdrawal_limit() {
        return withdrawal_limit;
    }

    public void setWithdrawal_limit(String withdrawal_limit) {
        this.withdrawal_limit = withdrawal_limit;
    }

    public int getLevel_rate_start() {
        return level_rate_start;
    }

    public int getLevel_rate_end() {
        return level_rate_end;
    }

    public boolean isQuestion_red_record() {
        return question_red_record;
    }

    public boolean isIs_first_get_question_red() {
        return is_first_get_question_red;
    }

    public int getWithdraw_rate_start() {
        return withdraw_rate_start;
    }

    public int getWithdraw_rate_end() {
        return withdraw_rate_end;
    }

    public int getWithdraw_rule_num() {
        return withdraw_rule_num;
    }

    public int getWithdraw_rule_money() {
        return withdraw_rule_money;
    }

    public int getUser_flow_Nums() {
        return user_flow_Nums;
    }

    public void setRemove_red_num(int remove_red_num) {
        this.remove_red_num = remove_red_num;
    }

    public AnswerHomeBean.Live getLive() {
        return live;
    }

    public void setLive(AnswerHomeBean.Live live) {
        this.live = live;
    }
}
