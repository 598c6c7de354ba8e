/*
 * Loads a category's video list one page at a time, using a private page counter and an ended
 * flag. Each success that carries data builds its result from the current page and then advances
 * the page. Return code "2000" counts as the end of the data: a refresh past page 0 resets the
 * page and requests again, and otherwise a toast is shown.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.network.ApiRequest
import com.garrilix.common.utils.ToastUtils
import com.garrilix.dlgj.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.PageResult
import unnamed.ResourceUtil
import unnamed.ResultCallback2

class VideoTypeListViewModel : BaseViewModel() {

    private var page = 0

    /**
     * Set only in the data branch, and true only when page 0 comes back empty.
     */
    private var ended = false

    val videoListLiveData =
        MutableLiveData<PageResult<VideoTypeListBean.Result.Data.Data_2>>()

    fun getVideoTypeList(isRefresh: Boolean, id: String, ps: String) {
        ApiRequest.create(this).videoList(id, page.toString(), ps, ResultCallback2 {
            // A null result is ignored. A non-"2000" code with null data also publishes nothing.
            it?.let {
                if (it.data.retcode == "2000") {
                    videoListLiveData.value = PageResult(
                        isLoadMore = false,
                        refresh = isRefresh,
                        end = ended,
                        pageNum = page,
                        dataList = it.data.data
                    )
                    // A refresh that gets code "2000" past page 0 resets page to 0 and requests again
                    // with the same arguments.
                    if (isRefresh && page != 0) {
                        page = 0
                        // The retry ends after one round, because page is now 0 and a second
                        // "2000" goes to the toast branch.
                        getVideoTypeList(isRefresh, id, ps)
                    } else {
                        ToastUtils.show(ResourceUtil.getString(R.string.no_mo_data))
                    }
                } else if (it.data.data != null) {
                    // A request for page 0 that returns an empty list sets ended true; an empty
                    // list for page 3 sets it false.
                    ended = it.data.data.isEmpty() && page == 0
                    val result = PageResult(
                        isLoadMore = true,
                        refresh = isRefresh,
                        end = ended,
                        pageNum = page,
                        dataList = it.data.data
                    )
                    // The published pageNum is the page that was requested: a request for page 0
                    // publishes 0 and then leaves page at 1.
                    page++
                    videoListLiveData.value = result
                }
            }
        })
    }
}
