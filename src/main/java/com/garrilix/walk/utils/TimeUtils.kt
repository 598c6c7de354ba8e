package com.garrilix.walk.utils

import com.garrilix.common.utils.TimeFormatter

object TimeUtils {
    /** A duration in milliseconds as "mm:ss" ("HH:mm:ss" from one hour up). */
    @JvmStatic
    fun formatTime(millis: Long): String = TimeFormatter.formatTime(millis / 1000)
}
