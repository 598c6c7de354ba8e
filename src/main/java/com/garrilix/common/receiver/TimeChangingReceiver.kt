/*
 * On each ACTION_TIME_TICK broadcast, sent once a minute, signals appViewModel and keeps a per-day
 * BatteryRecord. The newest record gains random time and charging increments when it is dated
 * today; otherwise a new record is inserted. The database work runs on GlobalScope coroutines with
 * exceptions caught and printed. The charge count comes from the same "TODAY_CHARGING_NUM"
 * preference that BatteryChangingReceiver maintains.
 */
package com.garrilix.common.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garrilix.common.app.AppState
import com.garrilix.common.app.appViewModel
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.BatteryRecord
import unnamed.ChargeUtils
import unnamed.DateUtils
import unnamed.SpHelper
import kotlin.random.Random

class TimeChangingReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Every other action is ignored.
        if (intent.action == Intent.ACTION_TIME_TICK) {
            checkBatteryData()
            appViewModel.timeTickLiveData.postValue(true)
        }
    }

    private fun checkBatteryData() {
        GlobalScope.launch {
            try {
                val recordList = DatabaseManager.database.batteryRecordDao().queryRecords()
                if (recordList.isEmpty()) {
                    saveTimeRecord()
                }
                if (recordList.isNotEmpty()) {
                    // The last list element is taken as the newest record, so its date decides
                    // between update and insert.
                    if (DateUtils.isToday(recordList[recordList.size - 1].date)) {
                        updateBatteryData(recordList)
                    } else {
                        saveTimeRecord()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun saveTimeRecord() {
        val increment =
            if (ChargeUtils.isCharging(AppState.chargeState)) randomChargingIncrement() else 0
        val chargingNum = SpHelper.getInt("TODAY_CHARGING_NUM")
        // A new day's record starts from one random time increment rather than 0.
        val record = BatteryRecord(randomTimeIncrement(), increment, chargingNum)
        try {
            DatabaseManager.database.batteryRecordDao().insert(record)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateBatteryData(recordList: List<BatteryRecord>) {
        GlobalScope.launch {
            try {
                val lastItem = recordList[recordList.size - 1]
                val chargingIncrement =
                    if (ChargeUtils.isCharging(AppState.chargeState)) randomChargingIncrement() else 0
                val timeIncrement = randomTimeIncrement()
                // The increments add up, for example a stored 30 plus a drawn 15 gives 45.
                lastItem.timeIncrement = lastItem.timeIncrement + timeIncrement
                lastItem.chargingIncrement = lastItem.chargingIncrement + chargingIncrement
                // Writes back the same object changed above, so the update carries both sums.
                DatabaseManager.database.batteryRecordDao().update(recordList[recordList.size - 1])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Random value in 20..50, both ends inclusive
    private fun randomChargingIncrement(): Int {
        return (20..50).random(Random)
    }

    // Random value in 10..20, both ends inclusive
    private fun randomTimeIncrement(): Int {
        return (10..20).random(Random)
    }
}
