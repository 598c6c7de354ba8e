/*
 * Reads string resources through the application context held by AppConfig.
 */
package unnamed

import com.garrilix.common.app.AppConfig

object ResourceUtil {
    fun getString(resId: Int): String = AppConfig.mApp.getString(resId)
}
