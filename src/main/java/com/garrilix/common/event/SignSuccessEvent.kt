package com.garrilix.common.event

/** The sign-in reminder was added after a sign-in. */
class SignSuccessEvent
