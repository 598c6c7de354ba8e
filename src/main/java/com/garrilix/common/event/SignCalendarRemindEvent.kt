package com.garrilix.common.event

/** The sign-in calendar reminder was written (isAdded) or removed. */
class SignCalendarRemindEvent(val isAdded: Boolean)
