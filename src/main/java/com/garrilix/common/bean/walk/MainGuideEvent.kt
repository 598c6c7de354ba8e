package com.garrilix.common.bean.walk

/** The main guide goes on from step pos; name tells what triggered it. */
class MainGuideEvent(val pos: Int, val name: String)
