package com.garrilix.common.bean.walk

/** The random red packet's reward video finished. */
class RedPackRewardEvent(val position: Int, val type: String)
