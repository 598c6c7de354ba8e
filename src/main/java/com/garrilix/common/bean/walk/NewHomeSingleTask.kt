package com.garrilix.common.bean.walk

/** A single task card of the new walk list. */
class NewHomeSingleTask(var title: String = "")
