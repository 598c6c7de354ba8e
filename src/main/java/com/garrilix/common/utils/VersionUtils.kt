package com.garrilix.common.utils

object VersionUtils {
    fun versionCode(): Int = AppUtils.getVersionCode()
}
