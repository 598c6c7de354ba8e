package com.garrilix.common.event

/** The single-task guide's target was touched: type 0 idiom, 1 video. */
class GuideStepEvent(val type: Int)
