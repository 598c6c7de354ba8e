package com.garrilix.common.bean.walk;

/**
 * The walk home header's user data.
 */
public class HomeMainUserDataBean {
    private int gold;
    /** Seconds until the step gold can be claimed; 1 or less means now. */
    private int yundong_red_time;
    /** The floating red packet's icon; empty hides it. */
    private String pfhb_icon;
    private boolean baiyuan_finish;
    /** Seconds left on the luck red packet's countdown. */
    private int sqhb_residuetime;
    private String sign_hot;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getYundongRedTime() {
        return yundong_red_time;
    }

    public void setYundongRedTime(int time) {
        this.yundong_red_time = time;
    }

    public String getPfhbIcon() {
        return pfhb_icon;
    }

    public boolean isBaiYuanFinish() {
        return baiyuan_finish;
    }

    public int getSqhbResiduetime() {
        return sqhb_residuetime;
    }

    public void setSqhbResiduetime(int sqhb_residuetime) {
        this.sqhb_residuetime = sqhb_residuetime;
    }

    public String getSign_hot() {
        return sign_hot;
    }
}
