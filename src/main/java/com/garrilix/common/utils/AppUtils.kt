package com.garrilix.common.utils

import com.garrilix.common.app.AppConfig

object AppUtils {
    /** This app's version code, as the update check compares it with the server's. */
    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = AppConfig.mApp.packageManager.getPackageInfo(AppConfig.mApp.packageName, 0).versionCode
}
