package com.garrilix.common.bean.walk

/** The reward video of a home task finished. */
class HomeRewardVideoTaskEvent(val taskId: String, val position: Int, val status: Int) {
    companion object {
        const val POSITION_FLOW_REWARD_TASK = 1
    }
}
