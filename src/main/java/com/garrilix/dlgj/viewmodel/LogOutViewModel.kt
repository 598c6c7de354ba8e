/*
 * Holds the log-out screen's state and sends the clear-user request, handing whatever result
 * arrives, null included, straight to clearResult for observers to react to.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.ApiRequest
import java.util.Objects
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2

class LogOutViewModel : BaseViewModel() {
    val agreed = MutableLiveData<Boolean>()
    val pageLoaded = MutableLiveData<Boolean>()
    val clearResult = MutableLiveData<Objects>()

    fun requestClearUser() {
        ApiRequest.create(this).clearUser(ResultCallback2 { clearResult.value = it })
    }
}
