package com.garrilix.answer.mvvm.viewmodel

import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiRequest
import unnamed.ResultCallback

/**
 * Calls an answer endpoint ("answer/…") and hands the parsed result to [onResult] on the main
 * thread; a failure shows the server's message and hands on null.
 */
internal inline fun <reified T> answerCall(
    path: String,
    params: Map<String, Any?> = emptyMap(),
    crossinline onResult: (T?) -> Unit
) = ApiRequest.call("answer/$path", params, T::class.java, object : ResultCallback<T?> {
    override fun onSuccess(t: T?, code: Int) = onResult(t)

    override fun onFailure(msg: String, code: Int) {
        ToastHelper.show(msg)
        onResult(null)
    }
})
