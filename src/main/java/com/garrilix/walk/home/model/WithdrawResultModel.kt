/*
 * submit sends the user, order and amount, parses the answer as WithdrawResult, and reports it or
 * its failure to the callback under withdrawId.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import unnamed.ResultCallback

/** Submits a withdraw order (withdrawId). */
class WithdrawResultModel(private val callback: ResultCallback<*>) {
    val withdrawId = 1011

    fun submit(uid: String, orderId: String?, money: String?) = walkRequest(
        "walk/withdrawOrder", mapOf("uid" to uid, "order_id" to orderId, "money" to money), WithdrawResult::class.java, withdrawId, callback
    )
}
