/*
 * Carries the reportProgress response that AnswerIdiomViewModel parses and posts to
 * answerResultLiveData; every field has a getter and none has a setter, so callers only read it.
 */
package com.garrilix.common.bean.ccy;

/** The progress after a finished level (see QuestionIdiomBean). */
public class AnswerResultBean {
    /**
     * Each start/end pair gives a bar's value before and after the finished level, for example
     * level_rate_start 2 and level_rate_end 3 for one step of the lucky pack.
     */
    private int withdraw_rate_start;
    private int withdraw_rate_end;
    private int level_rate_start;
    private int level_rate_end;
    private boolean question_red_record;
    private boolean is_first_get_question_red;

    public int getWithdraw_rate_start() {
        return withdraw_rate_start;
    }

    public int getWithdraw_rate_end() {
        return withdraw_rate_end;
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

    /**
     * The doubled prefix comes from the getter convention applied to a field already named
     * is_first_get_question_red.
     */
    public boolean isIs_first_get_question_red() {
        return is_first_get_question_red;
    }
}
