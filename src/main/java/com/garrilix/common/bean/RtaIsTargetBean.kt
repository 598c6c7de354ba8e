package com.garrilix.common.bean

/** Whether the user is a target of the RTA withdraw offer. */
class RtaIsTargetBean(var is_rta_target: Boolean = false)
