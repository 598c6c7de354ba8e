package com.garrilix.common.event

/** A reward video ended without its reward being verified. */
class RewardFailEvent
