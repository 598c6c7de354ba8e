/*
 * Looks up one dream word and publishes the full result to dreamResult; null results are dropped,
 * so the last result stays.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolDreamResultModel
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2

class ToolDreamResultViewModel : BaseViewModel() {
    val dreamResult = MutableLiveData<ToolDreamResultModel.Result>()

    fun requestDreamResult(word: String) {
        // Every lookup sends the same two fixed extra arguments alongside the word.
        ApiRequest.create(this).dreamResult(word, "", "1", ResultCallback2 { t ->
            t?.let { dreamResult.value = it }
        })
    }
}
