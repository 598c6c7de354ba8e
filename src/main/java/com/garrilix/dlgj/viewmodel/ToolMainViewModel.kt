/*
 * Backs the main tools page: title fields for the UI, a constellation section whose heading is set
 * at creation, and one request that fills constellation with the fetched result.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolMainConstellationModel
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2

class ToolMainViewModel : BaseViewModel() {
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val constellationTitle = MutableLiveData<String>()
    val charging = MutableLiveData<Boolean>()
    val constellation = MutableLiveData<ToolMainConstellationModel.Result>()

    init {
        // Set in init so observers see the heading before any request finishes.
        constellationTitle.value = "星座专区"
    }

    fun requestMainConstellation() {
        // A null result is dropped; charging is not updated by this request.
        ApiRequest.create(this).mainConstellation(ResultCallback2 { t ->
            t?.let { constellation.value = it }
        })
    }
}
