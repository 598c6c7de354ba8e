package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.walk.BatteryChargingVoiceBean
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2

class ToolBatteryVoiceSettingDetailViewModel : BaseViewModel() {

    val usingDefault = MutableLiveData<Boolean>()
    val batteryVoice = MutableLiveData<BatteryChargingVoiceBean.Result>()

    fun requestBatteryVoice() {
        // A null result is ignored, so batteryVoice keeps its previous value; usingDefault is never set
        // here.
        ApiRequest.create(this).batteryVoice(ResultCallback2 { t ->
            t?.let { batteryVoice.value = it }
        })
    }

}
