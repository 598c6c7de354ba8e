package com.garrilix.common.bean.ccy;

import java.util.List;

/** The board of one level: its idioms and the keys (the blanks' characters and decoys). */
public class QuestionsBean {
    private int question_num;
    private List<String> answer_str;
    private List<IdiomCharsBean> idiom;

    public int getQuestion_num() {
        return question_num;
    }

    public List<String> getAnswer_str() {
        return answer_str;
    }

    public List<IdiomCharsBean> getIdiom() {
        return idiom;
    }
}
