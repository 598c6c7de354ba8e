/*
 * Holds the playback state flags for a video detail screen and loads its video list one page at a
 * time. getVideoTypeList sends pageNum as the page. The loading flag allows only one request in
 * flight, and both the success and the error callbacks clear it. Return code "2000" counts as no
 * more data and publishes isLoadMore false. Any other code advances pageNum before publishing.
 */
package com.garrilix.dlgj.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.network.ApiRequest
import com.garrilix.common.utils.ToastUtils
import com.garrilix.dlgj.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback
import unnamed.PageResult
import unnamed.ResourceUtil

class ToolVideoDetailViewModel : BaseViewModel() {

    val titleText = MutableLiveData("")
    val descriptionText = MutableLiveData("")
    /**
     * Nothing in this class resets pageNum, so a refresh requests the current page unless the
     * caller sets it back to 0.
     */
    var pageNum = 0
    val showExitLiveData = MutableLiveData(false)
    val pausedLiveData = MutableLiveData(true)
    val soundOnLiveData = MutableLiveData(true)

    init {
        // This overrides the constructor default, so observers first see sound off.
        soundOnLiveData.value = false
    }

    val videoListLiveData =
        MutableLiveData<PageResult<VideoTypeListBean.Result.Data.Data_2>>()

    private var loading: Boolean = false
    fun getVideoTypeList(id: String, ps: String, isRefresh: Boolean) {
        // Calls made while a request is pending are dropped, not queued.
        if (loading) {
            return
        }
        loading = true
        ApiRequest.create(this).videoList(id, pageNum.toString(), ps, ApiCallback({
            loading = false
            it?.let {
                if (it.data.retcode == "2000") {
                    videoListLiveData.value = PageResult(
                        isLoadMore = false,
                        refresh = isRefresh,
                        pageNum = pageNum,
                        dataList = it.data.data
                    )
                    if (!isRefresh) {
                        // The no-more-data toast shows only for load-more calls; refreshes end
                        // silently.
                        ToastUtils.show(ResourceUtil.getString(R.string.no_mo_data))
                    }
                } else {
                    // Incremented before publishing: a success with pageNum 0 publishes pageNum 1,
                    // and the next request sends "1".
                    pageNum++
                    videoListLiveData.value = PageResult(
                        isLoadMore = true,
                        refresh = isRefresh,
                        pageNum = pageNum,
                        dataList = it.data.data
                    )
                }
            }
        }, {
            // Clearing the flag on error lets a later call retry.
            loading = false
        }))
    }
}
