package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.google.gson.JsonObject
import unnamed.ResultCallback
import unnamed.SpHelper

/**
 * Loads the walk home list (stepId); its header's gold becomes the stored gold ("KEY_USER_GOLD")
 * that the header and the gold dialogs read. countdownId is kept for a server countdown, which
 * the walk home's server does not send.
 */
class NewHomeStepModel(private val callback: ResultCallback<*>) {
    val stepId = 1001
    val countdownId = 1002

    fun load(uid: String) = walkRequest("walk/home", mapOf("uid" to uid), JsonObject::class.java, stepId, callback) {
        HomeItems.parse((it as JsonObject?)?.getAsJsonArray("rows")).also { rows ->
            (rows.firstOrNull() as? NewHomeMainUserInfo)?.data?.let { data -> SpHelper.putString("KEY_USER_GOLD", "${data.gold}") }
        }
    }
}
