package com.garrilix.common.bean.walk

/** The old walk list has shown new data, floating widgets included. */
class HomeUpdateFloatViewEvent
