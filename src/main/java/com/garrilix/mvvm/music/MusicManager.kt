package com.garrilix.mvvm.music

import android.media.MediaPlayer

/**
 * The app's one shared player of remote mp3 urls (the battery sounds and their previews). Callers
 * reach it as [player], which is this object.
 */
object MusicManager {
    @JvmField
    val player: MusicManager? = this

    private var mediaPlayer: MediaPlayer? = null
    private var prepared = false
    private var paused = false
    private val listeners = ArrayList<MusicListener>()

    /** Every listener added hears each finished track until it is removed. */
    fun addListener(listener: MusicListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: MusicListener?) {
        listeners.remove(listener)
    }

    /**
     * Plays [url] from its start in place of whatever played before. "" is the default tone, which
     * the system plays itself, so it only stops the current track.
     */
    fun play(url: String) {
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
        paused = false
        if (url.isEmpty()) return
        val next = MediaPlayer()
        mediaPlayer = next
        try {
            next.setDataSource(url)
            next.setOnPreparedListener {
                prepared = true
                if (!paused) it.start()
            }
            next.setOnCompletionListener { listeners.toList().forEach(MusicListener::onFinish) }
            next.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isPlaying(): Boolean = prepared && mediaPlayer?.isPlaying == true

    /** Also holds back a track that is still loading. */
    fun pause() {
        paused = true
        if (isPlaying()) mediaPlayer?.pause()
    }

    /** Goes on from where pause() stopped, or from the start once the track has finished. */
    fun resume() {
        paused = false
        if (prepared) mediaPlayer?.start()
    }
}
