/*
 * Fetches two JSON answers, the tab's rows and one page of tasks, through the same load helper,
 * and keeps each list in its own field. Any successful answer redraws the view with the rows
 * followed by the tasks.
 */
package com.garrilix.walk.home.presenter

import android.content.Context
import com.garrilix.common.network.ApiRequest
import com.garrilix.walk.home.model.HomeItems
import com.garrilix.walk.home.view.HomeMeView
import com.google.gson.JsonObject
import unnamed.ImageLoader
import unnamed.ResultCallback

/**
 * The Me tab: its rows (user, banner, features...) and a page of its tasks, each loaded from the
 * server and shown together.
 */
class HomeMePresenter(context: Context) {
    val view = HomeMeView(context, this, ImageLoader)
    private var rows: List<Any> = emptyList()
    private var tasks: List<Any> = emptyList()

    /**
     * The keep lambda replaces rows, so a reload drops the earlier rows rather than adding to
     * them.
     */
    fun loadData() = load("walk/me", emptyMap()) { rows = it }

    /**
     * Each page replaces the task list, so only the page loaded last is shown.
     */
    fun loadPage(page: Int) = load("walk/meTasks", mapOf("page" to page)) { tasks = it }

    private fun load(path: String, params: Map<String, Any?>, keep: (List<Any>) -> Unit) {
        ApiRequest.call(path, params, JsonObject::class.java, object : ResultCallback<JsonObject?> {
            override fun onSuccess(t: JsonObject?, code: Int) {
                // A null answer gives null here, and so does an answer without a rows member.
                keep(HomeItems.parse(t?.getAsJsonArray("rows")))
                // Both lists are shown together, so a task page that arrives first appears alone
                // until the rows load.
                view.showData(rows + tasks)
            }

            // A failure only shows the message, and both fields keep their last lists.
            override fun onFailure(msg: String, code: Int) = view.showError(msg)
        })
    }
}
