/*
 * Shows a vertically paged feed of video detail pages with pull-to-refresh and load-more, fed by
 * the view model's videoListLiveData. A fragment built with the default constructor runs in mode
 * 0: it loads its own first page and turns preloading on. One built by newInstance runs in mode 1:
 * it starts from a passed-in list, page cursor and position, with preloading off and the exit
 * button shown. Every request goes through loadData, and initVideoTypeList applies each result and
 * ends the matching animation. The page-change callback decides when to fetch more and which pull
 * gestures are enabled.
 */
package com.garrilix.dlgj.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.R
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.dlgj.databinding.ToolFragmentVideoListBinding
import com.garrilix.dlgj.player.PreloadController
import com.garrilix.dlgj.ui.adapter.VideoListFragmentAdapter
import com.garrilix.dlgj.viewmodel.ToolVideoDetailViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.PageResult
import unnamed.StatusBarUtils

class ToolVideoListFragment : BaseDbFragment<ToolVideoDetailViewModel, ToolFragmentVideoListBinding>() {
    /**
     * Page to jump to in mode 1; it is ignored unless it falls inside the adapter's range.
     */
    private var pagePosition = 0
    /**
     * 0 or 1; it chooses the startup path in initData and whether preloading is on in initView.
     */
    private var mode = 0
    /**
     * Page cursor copied into the view model in mode 1, so later loads continue after the
     * passed-in data.
     */
    private var pageNum = 0
    private var adapter: VideoListFragmentAdapter<VideoTypeListBean.Result.Data.Data_2>? = null
    /**
     * Category id sent with every load; newInstance replaces it.
     */
    private var videoType: String = "314705"
    /**
     * Filled by newInstance before the fragment runs and shown as-is in mode 1.
     */
    private var dataList = mutableListOf<VideoTypeListBean.Result.Data.Data_2>()
    /**
     * Shared with every detail page the adapter creates; its firstOffset also sets the load-more
     * threshold.
     */
    private var preloadController = PreloadController()
    private val handler = Handler(Looper.getMainLooper())
    private val proxyClick by lazy { ProxyClickHandler() }


    /**
     * Results that arrive after the page is destroyed, or null results, are dropped. A failed
     * result only ends the animation and leaves the data unchanged, and a null list counts as
     * empty.
     */
    private fun initVideoTypeList(value: PageResult<VideoTypeListBean.Result.Data.Data_2>?) {
        if (isPageDestroyed()) return
        value ?: return
        if (value.isSuccess) {
            if (value.isRefresh) {
                adapter?.setList(value.list ?: kotlin.collections.emptyList())
                mDatabind.refreshLayout.finishRefresh()
            } else {
                adapter?.addData(value.list ?: kotlin.collections.emptyList())
                mDatabind.refreshLayout.finishLoadMore()
            }
        } else {
            if (value.isRefresh) {
                mDatabind.refreshLayout.finishRefresh()
            } else {
                mDatabind.refreshLayout.finishLoadMore()
            }
        }
    }

    /**
     * A null sound value counts as not selected.
     */
    private fun initSelectState(selected: Boolean?) {
        mDatabind.ivSelect.isSelected = (selected == true)
    }

    private fun initRefreshView() {
        mDatabind.refreshLayout.run {
            setOnRefreshListener {
                // Pull-to-refresh asks for 10 items from page 0; load-more uses the default of 20.
                mViewModel.pageNum = 0
                loadData(true, "10")
            }
            setOnLoadMoreListener {
                loadData(false)
            }
            setRefreshHeader(createHeader(context, this))
            setRefreshFooter(createFooter(context, this))
        }
    }

    /**
     * Before each request, this schedules the refresh or load-more to end as failed after 8000 ms,
     * so the spinner stops even if no result arrives. The view model keeps the page cursor itself.
     */
    private fun loadData(refresh: Boolean, pageSize: String = "20") {
        if (refresh) {
            mDatabind.refreshLayout.finishRefresh(8000, false, null)
        } else {
            mDatabind.refreshLayout.finishLoadMore(8000, false, false)
        }
        mViewModel.getVideoTypeList(videoType, pageSize, refresh)
    }

    private fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        layout.setPrimaryColorsId(R.color.transparent, R.color.color_F8F8F8)
        return ClassicsFooter(context).apply { setDrawableSize(20f) }
    }

    private fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        layout.setPrimaryColorsId(R.color.transparent, R.color.color_F8F8F8)
        return ClassicsHeader(context)
    }

    private fun initVideoListViewPager() {
            // Each page is a ToolVideoDetailFragment that gets its position, its item and the
            // shared preloadController.
            adapter = VideoListFragmentAdapter(this, getData = { position, item ->
                ToolVideoDetailFragment.newInstance(position, item, preloadController)
            })
            mDatabind.viewPager.adapter = adapter
            mDatabind.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
            mDatabind.viewPager.run {
                val callback = object : ViewPager2.OnPageChangeCallback() {
                    // Skips repeated callbacks for the page that is already selected.
                    private var lastPosition = -1

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        if (lastPosition != position) {
                            lastPosition = position
                            // With no adapter, -1 makes the threshold test below fail.
                            val total = this@ToolVideoListFragment.adapter?.itemCount ?: -1
                            // Loads more near the end, using currentItem rather than position.
                            // With firstOffset = 3 and 20 items, reaching item 17 gives 20 - 17
                            // = 3, which triggers. Lists no longer than firstOffset never
                            // trigger.
                            if (total > preloadController.firstOffset && (total - currentItem <= preloadController.firstOffset || currentItem == total - 1)) {
                                loadData(false)
                            }
                            // Load-more is enabled only on the last page, and refresh only on page
                            // 0 when preloading is on. So in mode 1, pulling down on page 0 does
                            // nothing.
                            val isLastItem = (position == total - 1)
                            val isFirstItem = (position == 0) && preloadController.isEnabled
                            mDatabind.refreshLayout.setEnableLoadMore(isLastItem)
                            mDatabind.refreshLayout.setEnableRefresh(isFirstItem)
                        }
                    }
                }
                registerOnPageChangeCallback(callback)
                // Keeps up to 7 pages on each side of the current one alive.
                offscreenPageLimit = 7
            }
    }

    override fun createObserver() {
        super.createObserver()
        appViewModel.run {
            soundLiveData.observeInFragment(this@ToolVideoListFragment, Observer(::initSelectState))
        }
        mViewModel.videoListLiveData.observe(this) { initVideoTypeList(it) }
    }

    /**
     * Mode 0 asks for 10 items as a non-refresh load, so they are appended to the empty adapter.
     * Mode 1 relies on the adapter created in initVideoListViewPager. For example, pagePosition 5
     * with 3 items is skipped, and the pager stays on item 0.
     */
    override fun initData() {
        super.initData()
        when (mode) {
            0 -> {
                loadData(false, "10")
            }
            1 -> {
                // Paging for later loads continues from pageNum.
                mViewModel.pageNum = pageNum
                adapter?.setList(dataList)
                val size = adapter?.itemCount ?: 0
                //设置跳转位置 判断下当前item的位置是否大于列表数据
                if (pagePosition in 0 until size) {
                    mDatabind.viewPager.setCurrentItem(pagePosition, false)
                }
            }
        }
        //检测下收藏状态
        appViewModel.run {
            // Seeds an unset value with false so that observers receive a value.
            soundLiveData.value = soundLiveData.value ?: false
        }
        //检测第一次加载数据
        if ((adapter?.itemCount ?: 0) <= 0) {
            // The page callback has not run yet on an empty list, so refresh is turned on here to
            // let the user pull to retry.
            mDatabind.refreshLayout.setEnableRefresh(true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTransparent(mActivity)
        mActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        mDatabind.vm = mViewModel
        mDatabind.click = proxyClick
        // mode is already fixed here, because newInstance sets it before the view is created.
        preloadController.isEnabled = mode == 0
        preloadController.setIndices(arrayOf(1,2,3,-1,-2,4,5,-3))
        initRefreshView()
        initVideoListViewPager()
        // The exit button shows only when preloading is off (mode 1).
        mViewModel.showExitLiveData.value = !preloadController.isEnabled
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any callbacks still posted to the main-thread handler.
        handler.removeCallbacksAndMessages(null)
        appViewModel.soundLiveData.removeObservers(this)
    }
    override fun onPause() {
        super.onPause()
        // The screen is kept on only while the fragment is resumed.
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.clearLightStatusBar(mActivity)
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Bound to the layout as click. exitActivity is throttled to 500 ms by a key made from the
     * class name. In toggleState, null and true both become false, and false becomes true.
     */
    inner class ProxyClickHandler {
        fun exitActivity() {
            if (!ClickUtils.canClick(ProxyClickHandler::class.java.name, 500)) return
            mActivity.finish()
        }
        fun toggleState() {
            if (!ClickUtils.canClick()) return
            appViewModel.run {
                soundLiveData.value = soundLiveData.value == false
            }
        }
    }

    companion object {
        fun newInstance(
            videoType: String,
            pageNum: Int,
            pagerPosition: Int,
            dataList: List<VideoTypeListBean.Result.Data.Data_2>
        ): Fragment = ToolVideoListFragment().apply {
            // Mode 1 seeds the paging from the caller's list: the same type, cursor and start
            // position.
            mode = 1
            this.videoType = videoType
            this.dataList.addAll(dataList)
            pagePosition = pagerPosition
            this.pageNum = pageNum
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
