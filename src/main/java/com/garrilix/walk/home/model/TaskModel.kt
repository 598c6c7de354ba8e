package com.garrilix.walk.home.model

import unnamed.HomeDataView

/** Reports a task row as done; the gold it grants reaches the view. */
class TaskModel(private val view: HomeDataView) {
    fun report(uid: String, taskId: String) = goldRequest("walk/task", mapOf("uid" to uid, "task_id" to taskId), view)
}
