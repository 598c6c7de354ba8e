package com.garrilix.common.bean.walk

/** A single image task row of the old walk list. */
class HomeSingleImageTask(var img: String = "")
