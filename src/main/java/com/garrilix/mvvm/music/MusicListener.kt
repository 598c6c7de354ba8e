package com.garrilix.mvvm.music

/** Told by [MusicManager] when the track it plays has finished. */
interface MusicListener {
    fun onFinish()
}
