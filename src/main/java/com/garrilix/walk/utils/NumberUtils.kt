package com.garrilix.walk.utils

import com.garrilix.common.utils.MoneyUtils

object NumberUtils {
    /** Gold coins that make one yuan. */
    private const val GOLD_PER_YUAN = 10000

    /** A whole or decimal number, without its fraction; text that isn't a number gives 0. */
    @JvmStatic
    fun parseLong(value: String?): Long = value?.trim()?.toBigDecimalOrNull()?.toLong() ?: 0L

    @JvmStatic
    fun toInt(value: String?): Int = parseLong(value).toInt()

    /** Gold coins in yuan, e.g. 15000 gives "1.5". */
    @JvmStatic
    fun formatMoney(gold: Int): String = MoneyUtils.formatMoney(gold.toBigDecimal().divide(GOLD_PER_YUAN.toBigDecimal()))

    /** A number with at most two decimals, or "" when [value] is not a number. */
    @JvmStatic
    fun formatNumber(value: Any?): String {
        val number = value?.toString()?.trim()?.toBigDecimalOrNull() ?: return ""
        return MoneyUtils.formatMoney(number)
    }
}
