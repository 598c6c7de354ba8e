package com.garrilix.walk.home.model

import com.google.gson.JsonObject
import unnamed.ResultCallback

/** Asks the server whether a payment went through (payId): its answer says paid or not. */
class PayModel(private val callback: ResultCallback<*>) {
    val payId = 1018

    fun pay(pay_type: String, prepay: String, rule_id: String, money: String) = walkRequest(
        "walk/pay", mapOf("pay_type" to pay_type, "prepay" to prepay, "rule_id" to rule_id, "money" to money),
        JsonObject::class.java, payId, callback
    )
}
