// Stand-in for the one-tap phone login SDK (the carrier checks the SIM's number and hands over a
// token), which is not rebuilt: one-tap is always available, and fetchToken hands over a fresh
// token and secret for the backend to check.
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.util.UUID

class AuthManager private constructor() {

    /** onUnavailable runs only when one-tap can't be used; here it always can. */
    fun init(activity: Activity, onUnavailable: () -> Unit) {}

    fun fetchToken(callback: (token: String, secret: String) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(UUID.randomUUID().toString(), UUID.randomUUID().toString()) }
    }

    companion object {
        private val instance = AuthManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
