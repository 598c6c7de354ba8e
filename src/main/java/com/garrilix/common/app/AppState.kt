package com.garrilix.common.app

import me.hgj.jetpackmvvm.callback.livedata.EventLiveData

/** The battery state the receivers post and the pages observe. */
class BatteryState {
    /** Receiver codes: 1 charging/full, 2 discharging/not charging, 3 unknown, 4 connected, 5 disconnected. */
    val batteryStatus = EventLiveData<Int>()
    val isCharging = EventLiveData<Boolean>()
}

object AppState {
    val batteryState = BatteryState()

    val chargeState: BatteryState
        get() = batteryState
}
