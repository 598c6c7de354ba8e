package com.garrilix.common.model.walk

/**
 * 公积金贷款计算结果. Amounts are plain decimal strings in yuan. bj: 等额本金 (total, total interest,
 * each month's payment, the fixed monthly principal); bx: 等额本息 (total, total interest, monthly
 * payment, average monthly interest).
 */
class ToolLoanCalcModel {
    data class Result(var j_list: JList? = null) {
        data class JList(var bj: Bj? = null, var bx: Bx? = null)

        data class Bj(
            var bxTotal: String? = null,
            var lxTotal: String? = null,
            var perMonth: List<String>? = null,
            var capital: String? = null
        )

        data class Bx(
            var bxTotal: String? = null,
            var lxTotal: String? = null,
            var bxPerMonth: String? = null,
            var lxPerMonth: String? = null
        )
    }
}
