package com.garrilix.common.bean.walk

/** Posted on the EventBus by the battery receiver; status 1 connected, 2 full, 3 disconnected. */
class BatteryChangeEvent(val isBatteryChanging: Boolean, val status: Int)
