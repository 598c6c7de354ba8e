/*
 * Requests the video category list and publishes any non-null result to typeResultLiveData.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.callshow.VideoTypeBean
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2

class VideoTypeViewModel : BaseViewModel() {

    val typeResultLiveData =
        MutableLiveData<VideoTypeBean.Result>()

    val typeLoadingLiveData =
        MutableLiveData<Boolean>()

    fun requestVideoType(px: String, ps: String) {
        ApiRequest.create(this).videoType(px, ps, ResultCallback2 {
            it?.let {
                // A null result keeps the previous value visible.
                typeResultLiveData.value = it
            }
        })
    }
}
