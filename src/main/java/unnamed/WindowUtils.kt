package unnamed

import android.app.Activity
import android.view.WindowManager

object WindowUtils {
    /** Full screen: the status bar is hidden. */
    fun hideStatusBar(activity: Activity) = activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
}
