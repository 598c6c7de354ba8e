package com.garrilix.common.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

object BatteryUtils {
    /** The last battery broadcast, which the system keeps (sticky). */
    fun batteryChanged(context: Context): Intent? =
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    /** Battery level in percent, 0 when the state is unknown. */
    @JvmStatic
    fun getBatteryLevel(context: Context): Int {
        val intent = batteryChanged(context) ?: return 0
        return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
    }
}
