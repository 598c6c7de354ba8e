package com.garrilix.common.event

/** The free-energy reward video finished. */
class FreeEnergyEvent(val taskId: String, val position: Int)
