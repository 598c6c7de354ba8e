/*
 * Only txType, the two bind flags and the two verify flags have setters, so these are the values
 * the app can change once the object exists. Hongbao, money, tips, captcha_id and verify_mode are
 * read-only here, and the getters return each field as it is, with no null handling.
 */
package com.garrilix.common.bean.walk;

/**
 * The zero-threshold withdrawal: the red packet, its money in yuan, the tips, which accounts are
 * bound and which checks the server asks for. txType (1 WeChat, 2 Alipay) is chosen by the app.
 */
public class HomeWithdrawMoneyInfo {
    private String hongbao;
    private double money;
    private String tips;
    /**
     * As an int it starts at 0, which is neither 1 nor 2, until setTxType is called, so reading it
     * before then gives a type the app does not use.
     */
    private int txType;
    private boolean bind_ali;
    private boolean bind_wx;
    private boolean is_verify_captcha;
    private boolean is_verify_phone;
    private String captcha_id;
    private String verify_mode;

    public String getHongbao() {
        return hongbao;
    }

    public double getMoney() {
        return money;
    }

    public String getTips() {
        return tips;
    }

    public int getTxType() {
        return txType;
    }

    public void setTxType(int txType) {
        this.txType = txType;
    }

    public boolean isBind_ali() {
        return bind_ali;
    }

    public void setBind_ali(boolean bind_ali) {
        this.bind_ali = bind_ali;
    }

    public boolean isBind_wx() {
        return bind_wx;
    }

    public void setBind_wx(boolean bind_wx) {
        this.bind_wx = bind_wx;
    }

    public boolean isIs_verify_captcha() {
        return is_verify_captcha;
    }

    public void setIs_verify_captcha(boolean is_verify_captcha) {
        this.is_verify_captcha = is_verify_captcha;
    }

    public boolean isIs_verify_phone() {
        return is_verify_phone;
    }

    public void setIs_verify_phone(boolean is_verify_phone) {
        this.is_verify_phone = is_verify_phone;
    }

    public String getCaptcha_id() {
        return captcha_id;
    }

    public String getVerify_mode() {
        return verify_mode;
    }
}
