package com.garrilix.common.bean.walk

/** The stored gold (SpHelper "KEY_USER_GOLD") changed: views showing it re-read it. */
class GoldUpdateEvent
