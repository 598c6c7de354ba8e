package com.garrilix.common.bean.walk

/** The walk list's withdraw entry row. */
class ATMTaskInfo(var title: String = "")
