package com.garrilix.walk.home.model

import com.google.gson.JsonObject
import unnamed.ResultCallback

/** Asks for the withdraw assist: once it answers, the withdraw page may open. */
class AssistModel(private val callback: ResultCallback<*>) {
    val assistId = 1006

    fun request() = walkRequest("walk/assist", emptyMap(), JsonObject::class.java, assistId, callback)
}
