package com.garrilix.walk.home.model

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.network.ApiRequest
import java.lang.reflect.Type
import unnamed.HomeDataView
import unnamed.ResultCallback

/**
 * Sends one walk request. Its answer, parsed as [type] and converted by [map], or its failure
 * reaches [callback] under [code], the request's id; the callers' result types differ, so any
 * ResultCallback is taken.
 */
internal fun walkRequest(
    path: String,
    params: Map<String, Any?>,
    type: Type,
    code: Int,
    callback: ResultCallback<*>,
    map: (Any?) -> Any? = { it }
) {
    @Suppress("UNCHECKED_CAST")
    val target = callback as ResultCallback<Any?>
    ApiRequest.call(path, params, type, object : ResultCallback<Any?> {
        override fun onSuccess(t: Any?, c: Int) = target.onSuccess(map(t), code)

        override fun onFailure(msg: String, c: Int) = target.onFailure(msg, code)
    })
}

/** Sends one gold request: the gold granted or the failure reaches [view]. */
internal fun goldRequest(path: String, params: Map<String, Any?>, view: HomeDataView) {
    ApiRequest.call(path, params, GoldBean::class.java, object : ResultCallback<GoldBean?> {
        override fun onSuccess(t: GoldBean?, code: Int) = view.onGoldSuccess(t, t?.msg ?: "")

        override fun onFailure(msg: String, code: Int) = view.onLoadError(msg)
    })
}
