/*
 * Screen width in pixels from the given context's display metrics, or from the system resources
 * when the context is null.
 */
package com.garrilix.common.utils

import android.content.Context
import android.content.res.Resources

object ScreenUtils {
    /** Screen width in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels
}
