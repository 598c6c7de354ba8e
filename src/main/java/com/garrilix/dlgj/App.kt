/*
 * Application start-up. It stores the app where AppConfig and the jetpackmvvm base library read it
 * and registers with AppManager. It then starts the battery receiver, loads GlobalConfig,
 * registers a time receiver and starts the charge service, in that order.
 */
package com.garrilix.dlgj

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.AppManager
import com.garrilix.common.receiver.BatteryChangingReceiver
import com.garrilix.common.receiver.TimeChangingReceiver
import com.garrilix.dlgj.charge.ChargeService
import unnamed.GlobalConfig

class App : Application() {

    private val batteryChangingReceiver = BatteryChangingReceiver()

    override fun onCreate() {
        super.onCreate()
        AppConfig.mApp = this
        AppManager.getInstance().register(this)
        me.hgj.jetpackmvvm.base.appContext = this
        batteryChangingReceiver.register(this)
        GlobalConfig.load()
        // TIME_TICK is broadcast once a minute and reaches only receivers registered in code, so
        // it is registered here rather than in the manifest.
        registerReceiver(TimeChangingReceiver(), IntentFilter(Intent.ACTION_TIME_TICK))
        ChargeService.startService(this)
    }
}
