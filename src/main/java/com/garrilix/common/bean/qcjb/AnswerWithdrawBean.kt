package com.garrilix.common.bean.qcjb

/**
 * 钱包: the balance, the accounts and the withdraw rules of the user's level. withdraw_status: 1
 * more levels needed (go answer), 2 can withdraw; jlsp_num 1: a reward video comes first.
 */
class AnswerWithdrawBean {
    data class Result(
        var money: String? = null,
        var bmCgStatus: Int? = null,
        var lives: Int? = null,
        var bind_wx: Boolean? = null,
        var bind_zfb: Boolean? = null,
        var ctivity_rules_link: String? = null,
        var level_withdraw: LevelWithdraw? = null
    ) {
        data class LevelWithdraw(var title: String? = null, var desc: String? = null, var rule_list: List<Rule_list>? = null)

        data class Rule_list(
            var withdraw_id: Int? = null,
            var money: String? = null,
            var desc: String? = null,
            var withdraw_status: Int? = null,
            var jlsp_num: Int? = null,
            var is_verify_phone: Int? = null,
            var is_verify_captcha: Boolean? = null,
            var captcha_id: String? = null,
            var verify_mode: String? = null
        )
    }

    /** A withdraw step's answer: the amount and, after the second step, the arrival texts. */
    data class WithdrawResult(var money: String? = null, var withdraw_tips_title: String? = null, var withdraw_tips: String? = null)

    /** The captcha check: result, or after too many failures captcha_verify_out with its text. */
    data class CaptchaResult(var result: Boolean? = null, var captcha_verify_out: Boolean? = null, var captcha_verify_out_text: String? = null)

    /** One withdrawal kept by the server: when, to which account, how much, and its state. */
    data class Record(var time: String? = null, var way: String? = null, var money: String? = null, var status: String? = null)
}
