package com.garrilix.common.bean.ccy;

import com.garrilix.common.bean.qcjb.AnswerHomeBean;

/** The game page's user info: balance in yuan and energy. */
public class AnswerPageBean {
    private int remove_red_num;
    private String withdrawalLimit;
    private AnswerHomeBean.Live live;

    public int getRemove_red_num() {
        return remove_red_num;
    }

    public String getWithdrawalLimit() {
        return withdrawalLimit;
    }

    public AnswerHomeBean.Live getLive() {
        return live;
    }
}
