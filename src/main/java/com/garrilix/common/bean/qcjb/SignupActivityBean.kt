package com.garrilix.common.bean.qcjb

/** The withdraw page's offer: its rule and the amounts (yuan) that can be withdrawn. */
class SignupActivityBean {
    class Result(var rule: String = "", var amounts: List<String> = emptyList())
}
