package com.garrilix.common.event

/** A reward video at a position finished: type is the reward code (4000 guess idiom, 5000, 7000). */
class RewardEvent(val type: Int, val position: Int) {
    companion object {
        const val POSITION_GUESS_IDIOM = 4000
    }
}
