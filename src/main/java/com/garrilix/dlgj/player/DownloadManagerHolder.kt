/*
 * Lazily builds one DownloadManager for the process, backed by the download cache from
 * CacheDataSourceFactory, and fetches over HTTP with the app's user agent. Later calls return the
 * stored instance.
 */
package com.garrilix.dlgj.player

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.util.Util
import com.garrilix.dlgj.R
import java.util.concurrent.Executor

@Suppress("CAST_NEVER_SUCCEEDS")
object DownloadManagerHolder {
    private var downloadManager: DownloadManager? = null
    fun getDownloadManager(context: Context): DownloadManager {
        val appCtx = context.applicationContext
        var downloadManager: DownloadManager? = downloadManager
        if (downloadManager == null) {
            val databaseProvider: DatabaseProvider = ExoDatabaseProvider(appCtx)
            val downloadCache: Cache? = CacheDataSourceFactory.CacheProvider.getDownloadCache(appCtx)
            val userAgent = Util.getUserAgent(appCtx, context.getString(R.string.app_name))
            val dataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(userAgent)

            // The executor runs each task on the thread that submits it. The download cache must
            // be non-null here, or the !! throws.
            downloadManager = DownloadManager(
                appCtx,
                databaseProvider,
                downloadCache!!,
                dataSourceFactory,
                Executor { task: Runnable -> task.run() })
            // Only one download runs at a time; the others wait in the queue.
            downloadManager.maxParallelDownloads = 1
            this.downloadManager = downloadManager
        }
        return downloadManager
    }
}
