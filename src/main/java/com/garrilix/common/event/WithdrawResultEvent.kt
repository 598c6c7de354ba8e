package com.garrilix.common.event

import com.garrilix.common.bean.walk.WithdrawResult

/** A submitted withdraw order's result: data on success, message on failure. */
class WithdrawResultEvent {
    var result: Boolean = false
    var message: String = ""
    var data: WithdrawResult? = null
}
