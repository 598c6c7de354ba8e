package com.garrilix.common.bean.walk

/** A card of two tasks of the new walk list. */
class NewHomeDoubleTask(var title: String = "")
