package com.garrilix.common.event

/** The code-16000 reward video at a position finished. */
class AdRewardEvent(val position: Int, val type: Int, val isSuccess: Boolean)
