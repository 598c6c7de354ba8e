package com.garrilix.walk.home.model

import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import unnamed.ResultCallback

/**
 * The captcha check (captchaCode: the server's check of a captcha token; no token asks for a new
 * captcha, which fails the check), the withdraw records and the withdraw account's binding.
 */
class WithdrawRecordModel(private val callback: ResultCallback<*>) {
    val captchaCode = 1009
    val recordsCode = 1016
    val accountCode = 1017

    fun requestCaptcha() = submitCaptcha("", "")

    fun submitCaptcha(validate: String, captchaId: String) = walkRequest(
        "walk/captcha", mapOf("validate" to validate, "captcha_id" to captchaId), YiDunVerifyBean::class.java, captchaCode, callback
    )

    fun load() = walkRequest("walk/withdrawRecords", emptyMap(), object : TypeToken<List<WithdrawResult>>() {}.type, recordsCode, callback)

    fun bindAccount(name: String, phone: String) =
        walkRequest("walk/bindAccount", mapOf("name" to name, "phone" to phone), JsonObject::class.java, accountCode, callback)
}
