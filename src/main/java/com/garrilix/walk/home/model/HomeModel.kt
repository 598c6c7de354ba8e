/*
 * Requests walk/withdrawInfo with no parameters and reports the parsed HomeWithdrawMoneyInfo to
 * the callback.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import unnamed.ResultCallback

/** Loads the red packet's withdraw info (infoCode). */
class HomeModel(private val callback: ResultCallback<*>) {
    /**
     * This is the id the callback receives with this answer, so it can tell it from other
     * requests.
     */
    val infoCode = 1014

    fun loadInfo() = walkRequest("walk/withdrawInfo", emptyMap(), HomeWithdrawMoneyInfo::class.java, infoCode, callback)
}
