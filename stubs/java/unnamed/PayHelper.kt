// Stand-in for the Alipay account binding (the Alipay SDK's authorization), which is not rebuilt:
// the user is taken to authorize at once. The backend records the Alipay account when the first
// withdraw to it is asked for.
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper

class PayHelper(private val activity: Activity?, private val callback: PayBindCallback) {
    fun bindAlipay() {
        Handler(Looper.getMainLooper()).post { callback.onBindAlipaySuccess() }
    }
}

interface PayBindCallback {
    fun onBindAlipaySuccess()

    fun onBindAlipayFailed(error: String?)
}
