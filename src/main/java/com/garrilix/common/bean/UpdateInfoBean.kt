package com.garrilix.common.bean

/**
 * The app's current version on the server.
 */
data class UpdateInfoBean(var version: Int = 0)
