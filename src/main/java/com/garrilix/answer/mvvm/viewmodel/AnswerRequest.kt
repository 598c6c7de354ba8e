package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.ApiRequest
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.utils.ToastUtils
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
        ToastUtils.show(msg)
        onResult(null)
    }
})

/** Loads a page's data into [target] as an ApiResponse: SUCCESS, EMPTY (no data, or [isEmpty]) or ERROR. */
internal fun <T> answerPage(
    path: String,
    type: Class<T>,
    target: MutableLiveData<ApiResponse<T>>,
    params: Map<String, Any?> = emptyMap(),
    isEmpty: (T) -> Boolean = { false }
) = ApiRequest.call("answer/$path", params, type, object : ResultCallback<T?> {
    override fun onSuccess(t: T?, code: Int) {
        target.value = ApiResponse.success(t?.takeUnless(isEmpty))
    }

    override fun onFailure(msg: String, code: Int) {
        target.value = ApiResponse.error(msg)
    }
})
