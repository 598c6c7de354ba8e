package com.garrilix.common.event

/** The code-8000 reward video at a position finished. */
class UpdateEvent(val position: Int)
