/*
 * Fetches a birthday-password result for a date and publishes it to passwordResult; birthday holds
 * a raw date string and birthdayText a label that starts as a fixed prompt, and the request reads
 * neither, taking its date as an argument.
 */
package com.garrilix.dlgj.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolBirthdayPasswordModel
import com.garrilix.common.network.ApiRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback2

class ToolBirthdayPasswordViewModel : BaseViewModel() {
    var birthday = ""
    val birthdayText = MutableLiveData("选择出生日期")
    val passwordResult = MutableLiveData<ToolBirthdayPasswordModel.Result.BirthdayPassword>()

    fun requestBirthdayPassword(date: String) {
        // Empty dates are skipped, so no request is sent and passwordResult keeps its value.
        if (TextUtils.isEmpty(date)) return
        ApiRequest.create(this).birthdayPassword(date, ResultCallback2 { t ->
            t?.let {
                it.d_list?.let { list ->
                    passwordResult.value = list
                }
            }
        })
    }
}
