/*
 * Shows a paged two-column staggered grid of videos for the type id stored in SpHelper under
 * VIDEO_TYPE. Pull-to-refresh and load-more both go through loadData to the view model. Each page
 * then comes back through videoListLiveData to update pageNo and the adapter. Vertical scrolling
 * sets the shared scrollEvent. Tapping an item opens ToolVideoListFragment with the type, the next
 * page, the position and a copy of the loaded items.
 */
package com.garrilix.dlgj.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.dlgj.databinding.ToolFragmentVideoTypeListBinding
import com.garrilix.dlgj.ui.adapter.ToolVideoTypeListAdapter
import com.garrilix.dlgj.viewmodel.VideoTypeListViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.finishRefreshing
import com.garrilix.mvvm.ext.setupRecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.PageResult
import unnamed.SpHelper

class ToolVideoTypeListFragment : BaseDbFragment<VideoTypeListViewModel, ToolFragmentVideoTypeListBinding>(){
    /**
     * Stays 0 until the first result arrives; a result for page 2 sets it to 3.
     */
    private var pageNo: Int = 0
    private val videoTypeListAdapter by lazy {
        ToolVideoTypeListAdapter()
    }
    //视频集合
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // toMutableList gives the detail screen its own list, so later changes to the adapter's
        // list do not reach it.
        startFragment(ToolVideoListFragment.newInstance(typeId,pageNo,position,videoTypeListAdapter.data.toMutableList()))
    }
    /**
     * Replaced in initView by the stored type before the first load.
     */
    private var typeId:String = "315873" //视频类型id
    private fun loadData(refresh: Boolean) {
        // The 8000 ms delay tells SmartRefreshLayout to close the header or footer after that
        // time, so the indicator stops even if no result comes back.
        if (refresh) mDatabind.refreshLayout.finishRefresh(8000) else mDatabind.refreshLayout.finishLoadMore(8000)
        mViewModel.getVideoTypeList(refresh,typeId,"20")
    }

    private fun onRefreshFinished(result: PageResult<VideoTypeListBean.Result.Data.Data_2>) {
        // Keeps the page after the last one returned, so the detail screen opened on click continues from it.
        pageNo = result.page + 1
        result.finishRefreshing(videoTypeListAdapter, mDatabind.refreshLayout)
    }

    //初始化
    private fun initRecycler() {
        mDatabind.rvVideo.setupRecyclerView(
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            ,videoTypeListAdapter
            ,false
        )
        // View.setOnScrollChangeListener exists only from API 23, so on older devices this grid
        // sends no scroll events to the parent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mDatabind.rvVideo.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onRecyclerScroll(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }

        videoTypeListAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
    }

    private fun onRecyclerScroll(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Any scroll step whose previous offset is at least 5 away from 0 (for example 7 or -6,
        // but not 3) sets scrollEvent to true, which the parent observes.
        if (oldScrollY >= 5 || oldScrollY <=-5){
            appViewModel.scrollEvent.value = true
        }
    }

    private fun onRefresh(layout : RefreshLayout) {
        loadData(true)
    }

    private fun onLoadMore(layout : RefreshLayout) {
        loadData(false)
    }

    override fun createObserver() {
        mViewModel.videoListLiveData.observe(viewLifecycleOwner) { result -> onRefreshFinished(result) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        // Read before initRecycler and autoRefresh so that the first load uses the selected type.
        typeId = SpHelper.getString("VIDEO_TYPE")
        initRecycler()
        mDatabind.refreshLayout.autoRefresh()
        mDatabind.refreshLayout.setOnRefreshListener{layout -> onRefresh(layout)}
        mDatabind.refreshLayout.setOnLoadMoreListener{ layout -> onLoadMore(layout)}
    }
}
