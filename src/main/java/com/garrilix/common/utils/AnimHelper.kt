package com.garrilix.common.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/** Flying icons: copies of one image that fly across a FrameLayout to a target view. */
object AnimHelper {
    /** Flies [count] copies of [from]'s image, 100 ms apart, from it to [to] inside [root]. */
    @JvmStatic
    fun fly(from: ImageView, to: View, activity: Activity, root: FrameLayout, count: Int) {
        val start = IntArray(2).also(from::getLocationInWindow)
        val end = IntArray(2).also(to::getLocationInWindow)
        val origin = IntArray(2).also(root::getLocationInWindow)
        for (i in 0 until count) {
            val copy = ImageView(activity).apply { setImageDrawable(from.drawable) }
            root.addView(copy, FrameLayout.LayoutParams(from.width, from.height))
            copy.x = (start[0] - origin[0]).toFloat()
            copy.y = (start[1] - origin[1]).toFloat()
            copy.animate().x((end[0] - origin[0] + (to.width - from.width) / 2).toFloat())
                .y((end[1] - origin[1] + (to.height - from.height) / 2).toFloat())
                .setStartDelay(i * 100L).setDuration(500L)
                .withEndAction { root.removeView(copy) }
        }
    }
}
