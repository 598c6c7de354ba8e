package com.garrilix.walk.utils

import android.content.Context
import android.os.BatteryManager
import com.garrilix.common.utils.BatteryUtils as CommonBatteryUtils

object BatteryUtils {
    @JvmStatic
    fun getBatteryLevel(context: Context): Int = CommonBatteryUtils.getBatteryLevel(context)

    /** Charging or full while plugged in. */
    @JvmStatic
    fun isCharging(context: Context): Boolean {
        val status = CommonBatteryUtils.batteryChanged(context)?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }

    /** The level of a full battery, in percent. */
    @JvmStatic
    fun getFullCapacity(context: Context): Int = 100
}
