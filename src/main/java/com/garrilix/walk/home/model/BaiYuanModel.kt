/*
 * Posts the uid to walk/baiYuan and hands the parsed BaiYuanListBean to the callback.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.BaiYuanListBean
import unnamed.ResultCallback

/** Loads the hundred-yuan cash red packets (baiYuanId). */
class BaiYuanModel(private val callback: ResultCallback<*>) {
    /**
     * A callback shared by several requests tells this answer apart by this id.
     */
    val baiYuanId = 1013

    fun request(uid: String) = walkRequest("walk/baiYuan", mapOf("uid" to uid), BaiYuanListBean::class.java, baiYuanId, callback)
}
