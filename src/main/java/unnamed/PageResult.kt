package unnamed

/**
 * One page of a paged list as the view models publish it: built with refresh/pageNum/dataList,
 * read as isRefresh/page/list. isLoadMore is false once the server reports no further page; end
 * marks a list whose first page came back empty. Only answered requests are published.
 */
class PageResult<T>(
    val isLoadMore: Boolean,
    refresh: Boolean,
    val end: Boolean = false,
    pageNum: Int,
    dataList: List<T>?,
    val isSuccess: Boolean = true
) {
    val isRefresh = refresh
    val page = pageNum
    val list = dataList
}
