package com.garrilix.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

object MoneyUtils {
    /**
     * Yuan (a number or numeric text) with at most two decimals and no trailing zeros: 1.50 gives
     * "1.5", 3 gives "3". Anything else shows as "0".
     */
    @JvmStatic
    fun formatMoney(money: Any?): String =
        (money?.toString()?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
            .setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()

    /** An amount in fen shown in yuan: 150 gives "1.5". */
    @JvmStatic
    fun formatMoneyFen(fen: Any?): String = formatMoney(fen?.toString()?.trim()?.toBigDecimalOrNull()?.movePointLeft(2))
}
