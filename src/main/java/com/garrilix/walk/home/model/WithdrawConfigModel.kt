/*
 * Each load fetches the settings as a raw Gson JsonObject, which reaches the callback under code
 * 1022.
 */
package com.garrilix.walk.home.model

import com.google.gson.JsonObject
import unnamed.ResultCallback

/** Loads the withdraw settings. */
class WithdrawConfigModel(private val callback: ResultCallback<Any>) {
    fun load() = walkRequest("walk/withdrawConfig", emptyMap(), JsonObject::class.java, 1022, callback)
}
