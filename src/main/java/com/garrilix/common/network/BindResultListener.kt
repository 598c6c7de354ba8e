package com.garrilix.common.network

/** Asked by a page's state layout to load again after a failed load. */
interface BindResultListener {
    fun retry()
}
