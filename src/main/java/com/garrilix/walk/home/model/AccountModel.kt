/*
 * Posts the uid to walk/userInfo; the parsed UserInfo reaches the callback under request id 1023.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.UserInfo
import unnamed.ResultCallback

/** Loads the user's withdraw account. */
class AccountModel(private val callback: ResultCallback<Any>) {
    fun load(userId: String) = walkRequest("walk/userInfo", mapOf("uid" to userId), UserInfo::class.java, 1023, callback)
}
