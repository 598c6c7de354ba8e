package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import unnamed.ResultCallback

/** Withdraws an amount (yuan) to the bound account, confirmed by the SMS code. */
class WithdrawSubmitModel(private val callback: ResultCallback<*>) {
    val submitCode = 1020

    fun submit(userId: String, phone: String, wxNickName: String, uuid: String, verifyCode: String, amount: String) = walkRequest(
        "walk/withdrawSubmit",
        mapOf("uid" to userId, "phone" to phone, "wx_nickname" to wxNickName, "uuid" to uuid, "code" to verifyCode, "amount" to amount),
        WithdrawResult::class.java, submitCode, callback
    )
}
