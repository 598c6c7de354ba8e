package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import unnamed.ResultCallback

/** Sends an SMS code: to a phone, or for a purpose (type) to the user's verified phone. */
class SendCodeModel(private val callback: ResultCallback<BaseRequestModel>) {
    val sendCode = 1019

    fun send(phone: String) = walkRequest("walk/sendCode", mapOf("phone" to phone), BaseRequestModel::class.java, sendCode, callback)

    fun request(type: String) = walkRequest("walk/sendCode", mapOf("type" to type), BaseRequestModel::class.java, sendCode, callback)
}
