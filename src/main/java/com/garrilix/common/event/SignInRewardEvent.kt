package com.garrilix.common.event

/** The sign-in reward video finished. */
class SignInRewardEvent(val taskId: String, val position: Int)
