// Stand-in for the Alipay SDK's account authorization (run with the auth string the backend
// issued), which is not rebuilt: the user is taken to authorize at once.
package com.garrilix.common.utils.ali

import android.app.Activity
import android.os.Handler
import android.os.Looper

object AliAuthHelper {
    fun authorize(activity: Activity, authStr: String, onSuccess: () -> Unit, onFail: () -> Unit) {
        Handler(Looper.getMainLooper()).post { if (authStr.isNotEmpty()) onSuccess() else onFail() }
    }
}
