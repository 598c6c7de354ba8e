package com.garrilix.common.event

/** Lets the main guide start (isEnable) once the home is ready for it. */
class GuideEnableEvent(val isEnable: Boolean)
