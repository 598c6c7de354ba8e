package com.garrilix.mvvm.widget

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A loading spinner over an activity's content while a page starts; it removes itself after [SHOW_MILLIS]. */
class LoadingHelper private constructor(private val activity: Activity) {

    fun show() {
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        val spinner = ProgressBar(activity)
        content.addView(spinner, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        spinner.postDelayed({ content.removeView(spinner) }, SHOW_MILLIS)
    }

    companion object {
        const val SHOW_MILLIS = 1000L

        @JvmStatic
        fun attach(activity: Activity) = LoadingHelper(activity)
    }
}
