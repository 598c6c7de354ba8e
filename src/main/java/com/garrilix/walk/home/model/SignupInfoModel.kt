/*
 * Each load call sends one request with no parameters; the parsed Result, or the failure, reaches
 * the callback under code 1021.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.qcjb.SignupActivityBean
import unnamed.ResultCallback

/** Loads the withdraw page's offer. */
class SignupInfoModel(private val callback: ResultCallback<SignupActivityBean.Result>) {
    fun load() = walkRequest("walk/signupInfo", emptyMap(), SignupActivityBean.Result::class.java, 1021, callback)
}
