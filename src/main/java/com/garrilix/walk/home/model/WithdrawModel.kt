package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.WithdrawResult
import unnamed.ResultCallback

/** The zero-threshold withdrawal: its info (withdrawInfoId) and the withdrawal (withdrawCode). */
class WithdrawModel(private val callback: ResultCallback<*>) {
    val withdrawInfoId = 1007
    val withdrawCode = 1008

    fun request() = walkRequest("walk/withdrawInfo", emptyMap(), HomeWithdrawMoneyInfo::class.java, withdrawInfoId, callback)

    /** money in yuan; type 1 WeChat, 2 Alipay. */
    fun requestWithdraw(userId: String, money: String?, type: String?) = walkRequest(
        "walk/withdraw", mapOf("uid" to userId, "money" to money, "type" to type), WithdrawResult::class.java, withdrawCode, callback
    )
}
