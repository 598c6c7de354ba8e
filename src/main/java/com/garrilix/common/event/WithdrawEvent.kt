package com.garrilix.common.event

/** The wallet's withdraw reward video finished; type is the position it was started for. */
class WithdrawEvent(val taskId: String, val type: Int)
