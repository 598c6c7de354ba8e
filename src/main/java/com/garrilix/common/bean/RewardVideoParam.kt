package com.garrilix.common.bean

/** What a reward video is played for: the reward type, the task and its position. */
class RewardVideoParam {
    var type: Int = 0
    var taskId: String = ""
    var position: Int = 0
}
