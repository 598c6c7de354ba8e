package com.garrilix.walk.home.model

import unnamed.HomeDataView

/** Claims a header task's gold. */
class TaskGoldModel(private val view: HomeDataView) {
    fun requestGoldByTask(taskId: String) = goldRequest("walk/task", mapOf("task_id" to taskId), view)
}
