package com.garrilix.common.bean.walk

/** A walk tab reloaded itself. */
class TabConfigEvent
