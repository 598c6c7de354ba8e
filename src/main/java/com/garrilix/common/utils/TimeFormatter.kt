package com.garrilix.common.utils

/** Formats durations given in seconds; null counts as 0. */
object TimeFormatter {
    /** "mm:ss", or "HH:mm:ss" from one hour up. */
    fun formatTime(seconds: Long?): String {
        val s = seconds ?: 0L
        return if (s >= 3600) "%02d:%02d:%02d".format(s / 3600, s % 3600 / 60, s % 60)
        else "%02d:%02d".format(s / 60, s % 60)
    }

    /** "HH:mm:ss", led by "N天" from one day up. */
    fun formatCountdown(seconds: Long?): String {
        val s = seconds ?: 0L
        val time = "%02d:%02d:%02d".format(s % 86400 / 3600, s % 3600 / 60, s % 60)
        return if (s >= 86400) "${s / 86400}天$time" else time
    }
}
