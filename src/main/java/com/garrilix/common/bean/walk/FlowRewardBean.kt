package com.garrilix.common.bean.walk

/** Gold for the steps walked since the last reward. */
class FlowRewardBean(var gold: Int = 0)
