/*
 * Builds ExoPlayer data sources that read media over HTTP through a disk cache and write fetched
 * bytes back into it. The companion keeps process-wide SimpleCache instances, created lazily under
 * its lock because a folder can be opened by only one SimpleCache at a time. createDataSource uses
 * the cache given to the constructor, which by default is the shared app cache. When that is null,
 * it falls back to a private media cache.
 */
package com.garrilix.dlgj.player

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.garrilix.dlgj.R
import java.io.File

@Suppress("DEPRECATION")
class CacheDataSourceFactory(
    private val context: Context,
    private val maxCacheBytes: Long = 1024 * 1024 * 1024,
    private val fragmentSize: Long = 120 * 1024 * 1024,
    private val cache: Cache? = CacheProvider.getOrCreateCache(context)
) : DataSource.Factory {
    companion object CacheProvider {
        @Synchronized
        fun getOrCreateCache(context: Context, path: File? = null): Cache? {
            var cacheDir = context.cacheDir
            if (path != null) {
                cacheDir = path
            }
            if (appCache == null) {
                val folder = File(cacheDir.absolutePath + File.separator + "exo")
                if (!SimpleCache.isCacheFolderLocked(folder)) {
                    appCache = SimpleCache(
                            folder,
                            LeastRecentlyUsedCacheEvictor(1024 * 1024 * 1024),
                            ExoDatabaseProvider(context)
                    )
                }
            }
            return appCache
        }
        @Synchronized
        fun getDownloadCache(context: Context): Cache? {
            val cacheDir = context.dataDir
            if (downloadCache == null) {
                val folder = File(cacheDir.absolutePath + File.separator + "download_exo")
                if (!SimpleCache.isCacheFolderLocked(folder)) {
                    downloadCache = SimpleCache(
                            folder,
                            LeastRecentlyUsedCacheEvictor(1024 * 1024 * 1024),
                            ExoDatabaseProvider(context)
                    )
                }
            }
            return downloadCache
        }
        private var appCache: Cache? = null
        private var downloadCache: Cache? = null
        /**
         * Only createDataSource fills this, under the companion lock.
         */
        private var mediaCache: Cache? = null
    }

    private val upstreamFactory: DefaultDataSourceFactory =
        DefaultDataSourceFactory(context, DefaultBandwidthMeter.Builder(context).build(), DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(context,context.getString(R.string.app_name))))
    override fun createDataSource(): DataSource {
        val evictor = LeastRecentlyUsedCacheEvictor(maxCacheBytes)
        // Used only when no shared cache was opened; opened once, since a folder takes one SimpleCache.
        val cache = cache ?: synchronized(CacheProvider) { mediaCache ?: SimpleCache(File(context.cacheDir,"media"),evictor).also { mediaCache = it } }
        return CacheDataSource(
            cache,
            upstreamFactory.createDataSource(),
            FileDataSource(),
            CacheDataSink(cache, fragmentSize),
            CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
    }
}
