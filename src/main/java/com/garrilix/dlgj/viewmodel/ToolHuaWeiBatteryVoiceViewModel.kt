/*
 * Fetches the battery charging voice data and publishes it to batteryVoice; a null response is
 * ignored, so observers keep the last value they saw.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.walk.BatteryChargingVoiceBean
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2

class ToolHuaWeiBatteryVoiceViewModel : BaseViewModel() {
    val batteryVoice = MutableLiveData<BatteryChargingVoiceBean.Result>()

    fun requestBatteryVoice() {
        ApiRequest.create(this).batteryVoice(ResultCallback2 { t ->
            t?.let { batteryVoice.value = it }
        })
    }
}
