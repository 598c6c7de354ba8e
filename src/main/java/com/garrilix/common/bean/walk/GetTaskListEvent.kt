package com.garrilix.common.bean.walk

/** The header tasks should be loaded again. */
class GetTaskListEvent
