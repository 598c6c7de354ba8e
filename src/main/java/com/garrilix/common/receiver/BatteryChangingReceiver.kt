/*
 * Tracks power state from three system broadcasts and fans it out: each broadcast updates
 * AppState.batteryState, may post a BatteryChangeEvent on EventBus, and ends by reporting a
 * charging flag through changeCallback. Each plug-in, plus a first battery-changed broadcast found
 * charging, bumps a per-day charge count kept in SpHelper. That count is then mirrored on a
 * GlobalScope coroutine into the newest database BatteryRecord, or into a new record when the
 * newest is not dated today. register and unregister pair up through isRegistered, and both go
 * through the application context.
 */
package com.garrilix.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.utils.BatteryUtils
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.BatteryRecord
import unnamed.DateUtils
import unnamed.Logger
import unnamed.SpHelper

class BatteryChangingReceiver : BroadcastReceiver() {

    /**
     * Guards register and unregister, so repeated calls neither register twice nor unregister a
     * receiver that is not registered.
     */
    private var isRegistered = false

    private var isFullyCharged = false  // Track if full charge has already been notified

    var changeCallback: (Boolean) -> Unit = {}

    /**
     * Cleared only in the battery-changed branch; connect and disconnect broadcasts leave it set.
     */
    private var isFirstEvent = true // Flag to check if it's the first event

    override fun onReceive(context: Context, intent: Intent) {
        Logger.d("BatteryChangeView", "onBatteryChangeEvent action = ${intent.action}")
        // Connect and disconnect broadcasts carry no status, so this falls back to 0 there; only
        // the battery-changed branch reads it.
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
        when (intent.action) {
            Intent.ACTION_POWER_CONNECTED -> {
                recordCharging()
                AppState.batteryState.batteryStatus.setValue(1)
                AppState.batteryState.batteryStatus.setValue(4)
                // Event codes posted by this receiver: 1 on connect, 2 on first reaching 100 while
                // charging, 3 on disconnect.
                EventBus.getDefault().post(
                    BatteryChangeEvent(
                        true,
                        1
                    )
                )
            }

            Intent.ACTION_POWER_DISCONNECTED -> {
                AppState.batteryState.batteryStatus.setValue(2)
                AppState.batteryState.batteryStatus.setValue(5)
                EventBus.getDefault().post(
                    BatteryChangeEvent(
                        true,
                        3
                    )
                )
            }

            Intent.ACTION_BATTERY_CHANGED -> {
                // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state at
                // once. That first delivery counts once toward today's charging tally when it
                // finds the device charging.
                if (isFirstEvent) {
                    if (status == BatteryManager.BATTERY_STATUS_CHARGING) recordCharging()
                    isFirstEvent = false // Only record on the first event
                }

                when (status) {
                    BatteryManager.BATTERY_STATUS_CHARGING -> {
                        AppState.batteryState.batteryStatus.setValue(1)
                        val batteryLevel = BatteryUtils.getBatteryLevel(context)
                        // Posts the full event once per climb to 100: levels 99, 100, 100 post
                        // once, and a later drop to 99 re-arms it.
                        if (batteryLevel >= 100) {
                            if (!isFullyCharged) {
                                isFullyCharged = true
                                EventBus.getDefault()
                                    .post(BatteryChangeEvent(true, 2))
                            }
                        } else {
                            isFullyCharged = false // reset when not fully charged
                        }
                    }

                    // Both map to 2, while FULL below maps to 1 like charging.
                    BatteryManager.BATTERY_STATUS_DISCHARGING,
                    BatteryManager.BATTERY_STATUS_NOT_CHARGING -> {
                        AppState.batteryState.batteryStatus.setValue(2)
                    }

                    BatteryManager.BATTERY_STATUS_FULL -> {
                        AppState.batteryState.batteryStatus.setValue(1)
                    }

                    else -> {
                        // Any other status, such as unknown, maps to 3.
                        AppState.batteryState.batteryStatus.setValue(3)
                    }
                }
            }
        }
        // This runs for every action. FULL counts as charging here, in line with batteryStatus 1
        // being posted for FULL above; a power-connected broadcast carries no status and counts too.
        val batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // Unlike status above, the fallback is -1, which matches no status constant.
        val isCharging = intent.action == Intent.ACTION_POWER_CONNECTED ||
            batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING || batteryStatus == BatteryManager.BATTERY_STATUS_FULL
        AppState.batteryState.isCharging.postValue(isCharging)
        // Called on every broadcast, including repeats with an unchanged flag.
        changeCallback.invoke(isCharging)
    }

    /**
     * Keeps a per-day charge counter in preferences. A stored day of today adds one. Any other day,
     * or no stored day (0), restamps the day with now and resets the count to 1, so a count of 3
     * from yesterday becomes 1.
     */
    private fun recordCharging() {
        val timeDayMillis =
            SpHelper.getLong("CHARGING_TIME_MILLIS")
        if (DateUtils.isToday(timeDayMillis)) {
            val chargingNum = SpHelper.getInt("TODAY_CHARGING_NUM")
            SpHelper.putInt("TODAY_CHARGING_NUM", chargingNum + 1)
        } else {
            SpHelper.putLong(
                "CHARGING_TIME_MILLIS",
                System.currentTimeMillis()
            )
            SpHelper.putInt("TODAY_CHARGING_NUM", 1)
        }
        checkBatteryData()
    }

    /**
     * Runs the database work on a GlobalScope coroutine, so recordCharging returns at once. An
     * empty table or a newest record not dated today gets a new record; otherwise the newest
     * record takes the current count.
     */
    private fun checkBatteryData() {
        GlobalScope.launch {
            try {
                val recordList =
                    DatabaseManager.database.batteryRecordDao().queryRecords()
                if (recordList.isEmpty()) {
                    insertBatteryRecord()
                }
                if (recordList.isNotEmpty()) {
                    // The last list element is taken as the newest record; a last record from
                    // yesterday leads to an insert.
                    if (DateUtils.isToday(recordList[recordList.size - 1].date)) {
                        updateBatteryData(recordList)
                    } else {
                        insertBatteryRecord()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun updateBatteryData(recordList: List<BatteryRecord>) {
        GlobalScope.launch {
            try {
                // The count is read again here, so a recordCharging that runs before this
                // coroutine is reflected.
                recordList[recordList.size - 1].chargingNum =
                    SpHelper.getInt("TODAY_CHARGING_NUM")
                DatabaseManager.database.batteryRecordDao()
                    .update(recordList[recordList.size - 1])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun insertBatteryRecord() {
        val chargingNum = SpHelper.getInt("TODAY_CHARGING_NUM")
        // The first two constructor arguments are 0; only the third carries today's count.
        val record = BatteryRecord(0, 0, chargingNum)
        try {
            // Runs on the caller's thread; from checkBatteryData that is the coroutine, not the
            // main thread.
            DatabaseManager.database.batteryRecordDao().insert(record)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unregister(mContext: Context) {
        if (!isRegistered) return
        isRegistered = false
        // Uses the application context to match register, so the same context registers and
        // unregisters.
        mContext.applicationContext.unregisterReceiver(this)
    }

    fun register(mContext: Context) {
        if (isRegistered) return
        isRegistered = true
        val intentFilter = IntentFilter()

        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)

        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)

        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)

        // Because battery-changed is sticky, this delivers the current state at once and consumes
        // isFirstEvent.
        mContext.applicationContext.registerReceiver(this, intentFilter)
    }


}
