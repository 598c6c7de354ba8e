package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.network.ApiRequest
import com.google.gson.JsonObject
import unnamed.ResultCallback

/**
 * Reports today's step count ("degree"). The server grants the day's sign-in reward (signId; the
 * high one when highSign) or the gold for the steps walked since the last reward (flowId).
 */
class RewardModel(callback: ResultCallback<*>) {
    val signId = 1004
    val flowId = 1005

    @Suppress("UNCHECKED_CAST")
    private val target = callback as ResultCallback<Any?>

    fun report(uid: String, degree: String, highSign: Boolean) {
        ApiRequest.call("walk/report", mapOf("uid" to uid, "degree" to degree, "high" to highSign), JsonObject::class.java, object : ResultCallback<JsonObject?> {
            override fun onSuccess(t: JsonObject?, code: Int) {
                val gold = t!!.get("gold").asInt
                if (t.get("kind").asString == "sign") target.onSuccess(SignRewardBean(gold), signId)
                else target.onSuccess(FlowRewardBean(gold), flowId)
            }

            override fun onFailure(msg: String, code: Int) = target.onFailure(msg, flowId)
        })
    }
}
