package com.garrilix.common.bean.qcjb

/** The daily tasks' progress; cgrwtx is the withdraw task (levels finished of needed, taken). */
class DailyTaskResultBean {
    data class Result(var cgrwtx: Task? = null) {
        data class Task(var finish_num: Int = 0, var need_num: Int = 0, var is_tx: Boolean = false)
    }
}
