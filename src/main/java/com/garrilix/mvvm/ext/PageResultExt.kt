package com.garrilix.mvvm.ext

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.PageResult

/**
 * Shows a page in [adapter]: a refresh replaces the list, a load-more appends to it. Ends the
 * refresh or load-more of [refreshLayout], marking "no more data" when the list has ended.
 */
fun <T> PageResult<T>.finishRefreshing(adapter: BaseQuickAdapter<T, *>, refreshLayout: SmartRefreshLayout) {
    val noMoreData = end || !isLoadMore
    if (isRefresh) {
        adapter.setList(list)
        refreshLayout.finishRefresh(0, isSuccess, noMoreData)
    } else {
        adapter.addData(list.orEmpty())
        refreshLayout.finishLoadMore(0, isSuccess, noMoreData)
    }
}
