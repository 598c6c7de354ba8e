package com.garrilix.common.event

/** The captcha ended without a withdrawal while the main guide was due. */
class WalkGuideEvent(val isRefresh: Boolean)
