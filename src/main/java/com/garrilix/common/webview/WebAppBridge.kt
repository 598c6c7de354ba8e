package com.garrilix.common.webview

import android.app.Activity
import android.webkit.JavascriptInterface
import com.garrilix.common.network.ApiRequest
import com.garrilix.common.utils.AppUtils
import unnamed.UserManager

/** The app's script bridge for its own pages (added as window.android): app facts and close(). */
open class WebAppBridge(private val activity: Activity) {

    @JavascriptInterface
    open fun close() {
        activity.finish()
    }

    @JavascriptInterface
    open fun getAppId(): String = activity.packageName

    @JavascriptInterface
    open fun getCurHost(): String = ApiRequest.baseUrl()

    @JavascriptInterface
    open fun getUid(): String = UserManager.getInstance().userId

    @JavascriptInterface
    open fun getVersion(): String = AppUtils.getVersionCode().toString()
}
