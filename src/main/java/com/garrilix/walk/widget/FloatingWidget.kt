package com.garrilix.walk.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView

/**
 * A floating icon that bobs up and down while started. Stopped, it takes the visibility mode
 * (GONE unless set); it does not start for a finishing activity.
 */
class FloatingWidget(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var activity: Activity? = null
    private var visibilityMode = View.GONE

    fun init() {
        clearAnimation()
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setVisibilityMode(mode: Int) {
        visibilityMode = mode
    }

    fun start() {
        if (activity?.isFinishing == true) return
        visibility = View.VISIBLE
        startAnimation(TranslateAnimation(0f, 0f, 0f, 20f).apply {
            duration = 800
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }

    fun stop() {
        clearAnimation()
        visibility = visibilityMode
    }
}
