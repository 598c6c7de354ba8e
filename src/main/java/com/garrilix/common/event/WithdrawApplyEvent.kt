package com.garrilix.common.event

/** The withdraw-application reward video finished. */
class WithdrawApplyEvent(val taskId: String, val position: Int)
