package com.garrilix.common.event

/** The captcha's result. */
class VerifyEvent(val isResult: Boolean)
