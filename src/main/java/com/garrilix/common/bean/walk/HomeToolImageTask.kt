package com.garrilix.common.bean.walk

/** The tool box entry row of the walk lists. */
class HomeToolImageTask(var img: String = "")
