package unnamed

import android.app.Activity
import android.view.View
import android.view.WindowManager

object StatusBarHelper {
    /** Keeps the page below the status bar, which shows the window's status-bar colour. */
    fun fitStatusBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}
