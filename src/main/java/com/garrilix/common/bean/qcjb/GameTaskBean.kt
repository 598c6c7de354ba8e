package com.garrilix.common.bean.qcjb

/**
 * The game tasks of one tab. status: 0 unfinished, 1 reward claimable, 2 claimed; type: 1 sign in,
 * 2/4/7 answer, 8 withdraw.
 */
class GameTaskBean {
    data class Result(var taskList: List<TaskItemBean>? = null) {
        data class TaskItemBean(
            var id: Int? = null,
            var type: Int? = null,
            var title: String? = null,
            var red: String? = null,
            var finish: Int? = null,
            var need: Int? = null,
            var status: Int? = null
        )
    }

    /** A claimed task's reward in yuan. */
    data class TakeResult(var red: String? = null)
}
