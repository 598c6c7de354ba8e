package com.garrilix.common.event

/** The zero-threshold popup closed while the main guide was due. */
class GuideCloseEvent(val isClose: Boolean)
