package com.garrilix.common.bean.walk

/** An image row of the walk lists. */
class HomeImageTask(var img: String = "")
