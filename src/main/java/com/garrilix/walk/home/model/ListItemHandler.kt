package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeTask
import unnamed.TaskCallback

/** Decides what a tapped task row does: wait out its countdown, or open the task. */
class ListItemHandler(private val callback: TaskCallback) {
    fun handle(bean: HomeTask.DataBean.ListBean) = when {
        bean.countdown > 0 -> callback.showToast("${bean.countdown}秒后可领取")
        bean.url.isEmpty() -> callback.showLoadError("任务暂不可用")
        else -> callback.openTask(bean)
    }
}
