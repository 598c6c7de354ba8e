package com.garrilix.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import com.garrilix.common.app.AppConfig

/**
 * Click throttling: every check returns TRUE when the click is allowed, i.e. no click was allowed
 * under the same key within the interval. Plus the network state that ad loading needs.
 */
object ClickUtils {
    private const val DEFAULT_KEY = "click"
    private const val INTERVAL = 500L
    private val lastClickTimes = HashMap<String, Long>()

    @JvmStatic
    @JvmOverloads
    fun canClick(key: String = DEFAULT_KEY, interval: Long = INTERVAL): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[key]
        if (last != null && now - last in 0 until interval) return false
        lastClickTimes[key] = now
        return true
    }

    /** Throttled apart from the other checks, so it passes right after one of them. */
    @JvmStatic
    fun isAllowClick() = canClick("isAllowClick")

    /** Lets the next click through at once. */
    @JvmStatic
    fun reset() = lastClickTimes.clear()

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkOk(): Boolean {
        val manager = AppConfig.mApp.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** A cached ad can't be refreshed while offline. */
    @JvmStatic
    fun isCacheInvalid() = !isNetworkOk()
}
