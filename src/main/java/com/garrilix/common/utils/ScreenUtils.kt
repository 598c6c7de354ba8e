package com.garrilix.common.utils

import android.content.Context
import android.content.res.Resources
import unnamed.DimenUtils

object ScreenUtils {
    /** Screen width in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = DimenUtils.dpToPx(dp)
}
