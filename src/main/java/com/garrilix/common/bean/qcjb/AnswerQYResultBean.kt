package com.garrilix.common.bean.qcjb

/** The last challenge's result: bm_cg_status 2 won (money to withdraw), 5 failed, 3 withdrawn. */
class AnswerQYResultBean {
    data class Result(var bm_cg_status: Int? = null, var money: String? = null, var cgNum: Int? = null)
}
