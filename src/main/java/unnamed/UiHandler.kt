/*
 * Posts DelayedTask runnables to a Handler on the main looper, either at once or after a delay in
 * milliseconds.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/** Runs tasks on the main thread. */
object UiHandler {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(task: DelayedTask) {
        handler.post(task)
    }

    @JvmStatic
    fun postDelayed(task: DelayedTask, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }
}
