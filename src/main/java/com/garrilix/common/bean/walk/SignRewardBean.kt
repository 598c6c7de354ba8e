package com.garrilix.common.bean.walk

/** Today's sign-in reward. */
class SignRewardBean(var gold: Int = 0)
