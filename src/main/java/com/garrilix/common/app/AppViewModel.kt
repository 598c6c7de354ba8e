package com.garrilix.common.app

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.EventLiveData

/** App-wide state shared by the pages. */
class AppViewModel : BaseViewModel() {
    /** Whether the battery is charging: the state the battery receiver posts. */
    val isCharging = AppState.batteryState.isCharging
    val trackFinishedLiveData = EventLiveData<Boolean>()
    val soundLiveData = EventLiveData<Boolean?>()
    val scrollEvent = EventLiveData<Boolean>()
    val resetEvent = EventLiveData<Boolean>()
    val loginState = EventLiveData<Boolean>()
    val timeTickLiveData = EventLiveData<Boolean>()

    /** Whether video sound is on. */
    fun soundState() = soundLiveData
}

val appViewModel: AppViewModel by lazy { AppViewModel() }
