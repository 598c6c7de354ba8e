package com.garrilix.common.bean.walk

/** The forced-withdraw guide was taken: the zero-threshold withdrawal is opened. */
class MoneyWithDrawEvent
