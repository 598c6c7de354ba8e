package com.garrilix.common.event

/** The reward video of a task finished. */
class TaskRewardEvent(val taskId: String, val position: Int)
