package com.garrilix.common.bean.walk

/** An image ad row of the Me tab. */
class HomeImageAdTask(var img: String = "")
