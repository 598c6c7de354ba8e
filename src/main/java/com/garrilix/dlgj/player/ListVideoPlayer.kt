package com.garrilix.dlgj.player

import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.Player

/**
 * The player of one page of the vertical video feed. The resumed page is the selected one: it tells
 * [control], prepares and plays its video, and, when preloading is on, runs a preload round after the
 * controller's delay: each offset the controller posts makes the page at that distance prepare its
 * video without playing. The pooled player is released when the page's view goes.
 */
class ListVideoPlayer(
    private val owner: Fragment,
    private val control: PreloadController,
    private val params: Params
) : DefaultLifecycleObserver {

    class Params(val position: Int, val surfaceView: SurfaceView, val url: String?)

    private val listeners = ArrayList<Player.Listener>()
    private val handler = Handler(Looper.getMainLooper())
    private var player: PooledPlayer? = null
    private var muted = false
    private var soundOn = true
    private var selected = false

    init {
        owner.viewLifecycleOwner.lifecycle.addObserver(this)
        control.preloadingIndex.observe(owner.viewLifecycleOwner) { offset -> onPreloadOffset(offset) }
    }

    fun addPlayerListener(listener: Player.Listener) {
        listeners.add(listener)
        player?.addListener(listener)
    }

    fun setMuted(muted: Boolean) {
        this.muted = muted
        player?.setVolume(volume())
    }

    fun setSoundOn(soundOn: Boolean) {
        this.soundOn = soundOn
        player?.setVolume(volume())
    }

    fun isPlaying(): Boolean = player?.isPlaying() == true

    override fun onResume(owner: LifecycleOwner) {
        selected = true
        control.onIndexSelected(params.position)
        prepare()
        player?.play()
        if (control.isEnabled) handler.postDelayed({ control.restartPreload() }, control.delay)
    }

    override fun onPause(owner: LifecycleOwner) {
        selected = false
        handler.removeCallbacksAndMessages(null)
        player?.pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        handler.removeCallbacksAndMessages(null)
        player?.recycle()
        player = null
    }

    /** The target page prepares; the selected page asks for the next offset after the delay. */
    private fun onPreloadOffset(offset: Int) {
        if (!control.isEnabled) return
        if (params.position - control.currentIndex == offset) prepare()
        if (selected) handler.postDelayed({ control.preloadNext() }, control.delay)
    }

    private fun prepare() {
        val url = params.url
        if (player != null || url.isNullOrEmpty()) return
        player = PooledPlayer.obtain(owner.requireContext()).apply {
            setVideoSurfaceView(params.surfaceView)
            setRepeatMode(Player.REPEAT_MODE_ONE)
            listeners.forEach { addListener(it) }
            setVolume(volume())
            setSource(url)
            prepare()
        }
    }

    private fun volume() = if (soundOn && !muted) 1f else 0f
}
