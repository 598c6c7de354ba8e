/*
 * Requests oil prices and publishes the response's d_list entries to oilPriceList.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolMainOilPriceModel
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2

class ToolOilPriceViewModel : BaseViewModel() {

    val oilPriceList = MutableLiveData<List<ToolMainOilPriceModel.Result.OilPrice>>()

    fun requestOilPrice() {
        ApiRequest.create(this).oilPrice(ResultCallback2 { t ->
            t?.let {
                // A null response or a null d_list leaves oilPriceList unchanged, so the last
                // prices stay shown.
                it.d_list?.let { list -> oilPriceList.value = list }
            }
        })
    }
}
