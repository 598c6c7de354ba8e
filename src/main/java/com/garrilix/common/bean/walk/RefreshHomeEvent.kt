package com.garrilix.common.bean.walk

/** The walk home should reload; type tells which page asked. */
class RefreshHomeEvent(val isRefresh: Boolean, val type: Int) {
    companion object {
        const val POSITION_HOME_MAIN = 1
    }
}
