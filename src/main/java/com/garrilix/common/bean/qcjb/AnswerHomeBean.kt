package com.garrilix.common.bean.qcjb

/**
 * 答题首页: the challenge status (1 not signed up, 2 in progress, 3 ended, 4 routine), energy,
 * balance and the bound accounts. Times are in seconds.
 */
class AnswerHomeBean {
    data class Result(
        var bmCgStatus: Int? = null,
        var bm_count: Int? = null,
        var live: Live? = null,
        var withdrawalLimit: String? = null,
        var cgingInfo: CgingInfo? = null,
        var cgadopt: Int? = null,
        var drawRule: DrawRule? = null,
        var is_task_tip: Boolean? = null,
        var bind_phone: Boolean? = null,
        var bind_wx: Boolean? = null,
        var bind_ali: Boolean? = null,
        var ctivity_rules_link: String? = null
    )

    /** next_live_time: seconds until the next energy point, -1 when full. */
    data class Live(var lives: Int? = null, var next_live_time: Int? = null)

    data class CgingInfo(var remainingTime: Int? = null, var sjjsb_time: Int? = null, var cgNum: Int? = null)

    data class DrawRule(var money: String? = null, var num: Int? = null, var routine_money: String? = null)
}
