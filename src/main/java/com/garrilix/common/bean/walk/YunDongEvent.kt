package com.garrilix.common.bean.walk

/**
 * A sports red packet at a position: isReward once its video was watched, or when it needs none
 * (the step gold with the ad switch off), with the shown ad's ecpm ("0" when no ad played).
 */
class YunDongEvent @JvmOverloads constructor(
    val taskId: String,
    val isReward: Boolean,
    val position: Int,
    val ecpm: String = "0"
) {
    companion object {
        const val POSITION_RED = 1
        const val POSITION_STEP = 2
        const val POSITION_MONEY_RED = 3
    }
}
