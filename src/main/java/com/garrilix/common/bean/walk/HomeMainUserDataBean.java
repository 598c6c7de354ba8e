package com.garrilix.common.bean.walk;

/**
 * The walk home header's user data. The old list reads the step-gold time and floating icon under
 * camel-case names, the new one under the server's names: both name the same fields.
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

    public int getYundong_red_time() {
        return yundong_red_time;
    }

    public void setYundong_red_time(int yundong_red_time) {
        this.yundong_red_time = yundong_red_time;
    }

    public int getYundongRedTime() {
        return getYundong_red_time();
    }

    public void setYundongRedTime(int time) {
        setYundong_red_time(time);
    }

    public String getPfhb_icon() {
        return pfhb_icon;
    }

    public String getPfhbIcon() {
        return getPfhb_icon();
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
