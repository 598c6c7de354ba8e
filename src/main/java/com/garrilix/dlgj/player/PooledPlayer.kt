package com.garrilix.dlgj.player

import android.content.Context
import android.view.SurfaceView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * One ExoPlayer on the application context. [obtain] hands out a player from the shared pool, or a
 * new one when the pool is empty; [recycle] hands it back; [release] frees it for good.
 */
class PooledPlayer private constructor(context: Context) {
    private val player = SimpleExoPlayer.Builder(context.applicationContext).build()
    private val listeners = ArrayList<Player.Listener>()

    fun setVideoSurfaceView(surfaceView: SurfaceView) = player.setVideoSurfaceView(surfaceView)

    fun setRepeatMode(repeatMode: Int) = player.setRepeatMode(repeatMode)

    fun addListener(listener: Player.Listener) {
        listeners.add(listener)
        player.addListener(listener)
    }

    /** A local path or a remote url. */
    fun setSource(url: String) = player.setMediaItem(MediaItem.fromUri(url))

    fun prepare() = player.prepare()

    fun play() = player.play()

    fun pause() = player.pause()

    fun isPlaying(): Boolean = player.isPlaying

    fun setVolume(volume: Float) = player.setVolume(volume)

    fun release() = player.release()

    /** Stopped, cleared and without the last page's listeners, back to the pool. */
    fun recycle() {
        listeners.forEach(player::removeListener)
        listeners.clear()
        player.stop()
        player.clearMediaItems()
        player.clearVideoSurface()
        pool.recycle(this)
    }

    companion object {
        private val pool = PlayerPool(2)

        @JvmStatic
        fun obtain(context: Context): PooledPlayer = pool.acquire() ?: PooledPlayer(context)
    }
}
