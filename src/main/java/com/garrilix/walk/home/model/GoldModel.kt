/*
 * Posts the uid to walk/goldSubsidy; the GoldBean answer reaches the callback tagged with goldId.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import unnamed.ResultCallback

/** Claims the day's gold subsidy (goldId). */
class GoldModel(private val callback: ResultCallback<*>) {
    val goldId = 1012

    fun request(uid: String) = walkRequest("walk/goldSubsidy", mapOf("uid" to uid), GoldBean::class.java, goldId, callback)
}
