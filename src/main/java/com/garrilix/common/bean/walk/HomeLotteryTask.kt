package com.garrilix.common.bean.walk

/** The lucky draw row of the walk lists. */
class HomeLotteryTask(var title: String = "")
