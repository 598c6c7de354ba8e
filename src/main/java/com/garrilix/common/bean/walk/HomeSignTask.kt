package com.garrilix.common.bean.walk

/** The header's sign-in task: how many days in a row the user signed in. */
class HomeSignTask(var sign_days: Int = 0)
