package com.garrilix.common.utils

import unnamed.SpHelper

/**
 * Red-pack ads offered at most once an hour: the offer stores timeKey() under its key, and the
 * offer is limited while that key holds the current hour. Types: 8 pass red pack, 9 open red pack.
 */
object AdLimitUtils {
    private val KEYS = mapOf(8 to "KEY_CP_AD_PASS_RED", 9 to "KEY_CP_AD_OPEN_RED")

    @JvmStatic
    fun timeKey(): Long = System.currentTimeMillis() / 3_600_000L

    @JvmStatic
    fun isLimited(type: Int): Boolean = KEYS[type]?.let { SpHelper.getLong(it, -1L) == timeKey() } ?: false
}
