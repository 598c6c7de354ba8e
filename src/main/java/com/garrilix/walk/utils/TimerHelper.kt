package com.garrilix.walk.utils

import android.os.Handler
import android.os.Looper

/** A repeating timer that ticks on the main thread. */
class TimerHelper {
    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    /** Runs [block] after [delay] ms, then every [period] ms; a running timer is replaced. */
    fun start(delay: Long, period: Long, block: () -> Unit) {
        stop()
        val runnable = object : Runnable {
            override fun run() {
                handler.postDelayed(this, period)
                block()
            }
        }
        tick = runnable
        handler.postDelayed(runnable, delay)
    }

    fun stop() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }
}
