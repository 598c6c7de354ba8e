/*
 * Posts the uid to walk/headerTasks; the list of header tasks reaches the callback under listId.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.google.gson.reflect.TypeToken
import unnamed.ResultCallback

/** Loads the walk home header's tasks. */
class ListModel(private val callback: ResultCallback<*>) {
    val listId = 1003

    /**
     * The anonymous TypeToken keeps the full List<MainHeaderTaskBean> type, so Gson builds each
     * element as that bean.
     */
    fun request(uid: String) = walkRequest(
        "walk/headerTasks", mapOf("uid" to uid), object : TypeToken<List<MainHeaderTaskBean>>() {}.type, listId, callback
    )
}
