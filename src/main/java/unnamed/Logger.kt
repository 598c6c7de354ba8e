/*
 * Thin wrappers over android.util.Log; a null msg is logged as the text "null" through toString.
 */
package unnamed

import android.util.Log

object Logger {
    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun i(tag: String?, msg: String?) {
        Log.i(tag, msg.toString())
    }

    @JvmStatic
    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
