package com.garrilix.common.event

/** The new-user gift video finished; isDouble for the doubled gift (code 11001). */
class NewUserEvent(val isDouble: Boolean)
