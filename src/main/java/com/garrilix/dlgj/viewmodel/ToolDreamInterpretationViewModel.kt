/*
 * Loads the dream entries in one request and publishes the response's xList to dreamList; a null
 * response leaves the previous list in place.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolDreamInterpretationModel
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2

class ToolDreamInterpretationViewModel : BaseViewModel() {

    val dreamList = MutableLiveData<List<ToolDreamInterpretationModel.Result.X>>()

    fun requestDreamInterpretation() {
        ApiRequest.create(this).dreamInterpretation(ResultCallback2 { t ->
            t?.let { dreamList.value = it.xList }
        })
    }
}
