package com.garrilix.common.bean.walk

/** The SMS verification of the user's phone ended. */
class UserVerityEvent(private val success: Boolean) {
    fun isSuccess() = success
}
