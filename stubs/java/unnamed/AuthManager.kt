// Stand-in for the one-tap phone login SDK (the carrier checks the SIM's number and hands over a
// token), which is not rebuilt: one-tap is available while the device has a ready SIM, and then
// fetchToken hands over a fresh token and secret for the backend to check; without one, empty ones.
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import me.hgj.jetpackmvvm.base.appContext
import java.util.UUID

class AuthManager private constructor() {

    private fun available() = (appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState ==
            TelephonyManager.SIM_STATE_READY

    /** onUnavailable runs when one-tap can't be used: no ready SIM. */
    fun init(activity: Activity, onUnavailable: () -> Unit) {
        if (!available()) Handler(Looper.getMainLooper()).post(onUnavailable)
    }

    fun fetchToken(callback: (token: String, secret: String) -> Unit) {
        val ready = available()
        Handler(Looper.getMainLooper()).post {
            if (ready) callback(UUID.randomUUID().toString(), UUID.randomUUID().toString()) else callback("", "")
        }
    }

    companion object {
        private val instance = AuthManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
