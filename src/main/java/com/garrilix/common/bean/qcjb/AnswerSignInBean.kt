package com.garrilix.common.bean.qcjb

/** The 7-day sign-in calendar; daily_gold is the money of each day in yuan. */
class AnswerSignInBean {
    data class Result(var signed_finish: Boolean? = null, var daily_gold: List<Daily_gold>? = null) {
        data class Daily_gold(
            var day: Int? = null,
            var gold: String? = null,
            var is_today: Boolean? = null,
            var is_signed: Int? = null
        )
    }
}
