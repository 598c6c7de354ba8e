package com.garrilix.common.event

/** The sport red packet closed while no main guide was due. */
class RedPackCloseEvent(val isClose: Boolean)
