package com.garrilix.common.bean.qcjb

/** The authorization string the Alipay account binding starts with. */
class AlipayAuthBean {
    data class Result(var auth_str: String? = null)
}
