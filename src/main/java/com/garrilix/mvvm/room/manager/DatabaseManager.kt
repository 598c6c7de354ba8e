package com.garrilix.mvvm.room.manager

import com.garrilix.common.app.AppConfig
import com.garrilix.mvvm.room.AppDatabase

/**
 * Opens the app's database once, on the first access of database.
 */
object DatabaseManager {
    val database: AppDatabase by lazy { AppDatabase(AppConfig.mApp) }
}
