package com.garrilix.common.event

/** A sign-in finished. */
class SignInEvent(val isSuccess: Boolean)
