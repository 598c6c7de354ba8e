/*
 * Each load sends the user id and type, parses the answer as UserInfo, and reports it or the
 * failure to the callback under USER_INFO_CODE.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.UserInfo
import unnamed.ResultCallback

/** Loads the user's withdraw account (USER_INFO_CODE). */
class UserInfoModel(private val callback: ResultCallback<*>) {

    fun load(userId: String, type: String) =
        walkRequest("walk/userInfo", mapOf("uid" to userId, "type" to type), UserInfo::class.java, USER_INFO_CODE, callback)

    companion object {
        const val USER_INFO_CODE = 111
    }
}
