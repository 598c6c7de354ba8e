package com.garrilix.common.event

/** The one-key (carrier) login's result, with the failure's message. */
class OneKeyLoginEvent(val isSuccess: Boolean) {
    var message: String = ""
}
