package com.garrilix.common.bean.walk

/**
 * A withdrawal made: its amount in yuan, order and the balance left. payType (1 WeChat, 2 Alipay)
 * and isShowCalendarRemind are set by the app.
 */
class WithdrawResult(var money: String = "", var order_id: String = "", var balance: String = "") {
    var payType = 0
    var isShowCalendarRemind = true
}
