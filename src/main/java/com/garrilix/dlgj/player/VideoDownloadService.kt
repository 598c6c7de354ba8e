/*
 * Runs downloads as a foreground service, sharing the DownloadManager from DownloadManagerHolder
 * and showing one progress notification for all downloads.
 */
package com.garrilix.dlgj.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.garrilix.common.app.AppConfig
import com.garrilix.dlgj.R

@Suppress("CAST_NEVER_SUCCEEDS", "DEPRECATION")
class VideoDownloadService: DownloadService(10086) {

    override fun getDownloadManager(): DownloadManager {
        return DownloadManagerHolder.getDownloadManager(this)
    }

    override fun getForegroundNotification(downloads: MutableList<Download>): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, the channel must exist before the notification is shown. Its
            // id matches the one given to DownloadNotificationHelper below, and creating an
            // existing channel again does not duplicate it.
            val id = "10086"
            val name: CharSequence = getString(R.string.app_name)
            val description: String = getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val channel = NotificationChannel(id, name, importance)
            channel.description = description

            val notificationManager: NotificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }

        return DownloadNotificationHelper(this, "10086").buildProgressNotification(
            this,
            R.mipmap.ic_launcher,
            null,
            null,
            downloads
        )
    }


    override fun getScheduler(): Scheduler? {
        // No Scheduler is supplied, so DownloadService gets no job-based restart when download
        // requirements become met.
        return null
    }

    companion object {
        /**
         * Runs when the class is first loaded, building the manager from the application object
         * before any service instance exists.
         */
        init {
            DownloadManagerHolder.getDownloadManager(AppConfig.mApp)
        }
    }
}
