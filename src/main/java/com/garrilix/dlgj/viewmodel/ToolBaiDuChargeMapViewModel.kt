/*
 * Exposes a city name read once from stored preferences at creation, with a fixed Chinese district
 * name passed as the default.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SpHelper

class ToolBaiDuChargeMapViewModel : BaseViewModel() {
    val cityName = MutableLiveData<String>()

    init {
        cityName.value = SpHelper.getString("SELECT_CITY_NAME_DETAIL", "北京市朝阳区")
    }
}
