package com.garrilix.common.bean.walk

/** A task entry tapped outside the task list; [type] names it ("yjsd": one-tap power saving). */
class EventTaskClick(val type: String)
