package com.garrilix.common.bean.ccy;

/** A red pack's amount in fen. */
public class RedPackageBean {
    private int red;

    public int getRed() {
        return red;
    }
}
