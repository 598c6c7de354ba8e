/*
 * Shows a horizontal strip of video categories and, through NavHelper, one
 * ToolVideoTypeListFragment per category in the R.id.flFragment container. When the category
 * result arrives, each column with a non-empty targetid is added to NavHelper under its adapter
 * index. Taps select the same index there and move the highlight. Every tab change stores the
 * column's targetid in SpHelper under VIDEO_TYPE, where the list fragment reads it back as its
 * type.
 */
package com.garrilix.dlgj.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.VideoTypeBean
import com.garrilix.dlgj.R
import com.garrilix.dlgj.databinding.ToolFragmentVideoTypeBinding
import com.garrilix.dlgj.ui.adapter.ToolVideoTypeAdapter
import com.garrilix.dlgj.viewmodel.VideoTypeViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.magic.NavHelper
import com.garrilix.mvvm.magic.NavHelper.NavItem
import unnamed.PaddingUtils
import unnamed.SpHelper
import unnamed.StatusBarUtils

//视频tab
class ToolVideoTypeFragment : BaseDbFragment<VideoTypeViewModel, ToolFragmentVideoTypeBinding>(),
    NavHelper.OnNavChangeListener<String>  {
    /**
     * Clears both the view model's typeLoadingLiveData and the shared resetEvent. It is bound to
     * the layout as click, and it also runs on pause and on a scroll event while loading.
     */
    inner class ResetState(){
        fun reset(){
            mViewModel.typeLoadingLiveData.value = false
            appViewModel.resetEvent.value = false
        }
    }
    //Fragment管理
    private lateinit var mNavHelper:NavHelper<String>
    private val videoTypeAdapter by lazy {
        ToolVideoTypeAdapter()
    }
    private val titles = ArrayList<String>()
    /**
     * Position serves as both the NavHelper index and the adapter index; they match because items
     * are added under their adapter index. Every flag is cleared first so that only the tapped
     * item stays highlighted.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mNavHelper.select(position)
        videoTypeAdapter.data.forEachIndexed { index, col ->
            col.select = false
        }
        videoTypeAdapter.data[position].select = true
        videoTypeAdapter.notifyDataSetChanged()
    }

    /**
     * An empty column list changes nothing, so the strip and the container stay as they were.
     */
    private fun onVideoTypesLoaded(result: VideoTypeBean.Result) {
        val cols = result.data.data.cols
        if (cols.size>0){
            val videoTypes = java.util.ArrayList<String>()
            //设置给adapter
            videoTypeAdapter.setList(cols)
            //通过cols类型添加实现对应的Fragment
            cols.forEachIndexed{
                index,col->
                if (!TextUtils.isEmpty(col.targetid)){
                    // Keyed by the column's adapter index rather than a running count, so a
                    // skipped column leaves its index unused.
                    mNavHelper.add(
                        index,
                        NavItem(
                            ToolVideoTypeListFragment::class.java, col.targetid,
                        )
                    )
                    videoTypes.add(col.targetid)
                    titles.add(col.name)
                }
            }
            //默认显示第一个
            mNavHelper.select(0)
            videoTypeAdapter.data[0].select = true
        }
    }

    private fun onLoginChanged(b: Boolean?) {
        // scrollEvent is set to true by ToolVideoTypeListFragment while it scrolls; the reset runs
        // only while a type load is still flagged.
        if (mViewModel.typeLoadingLiveData.value==true){
            ResetState().reset()
        }
    }

    override fun createObserver() {
        appViewModel.scrollEvent.observeInFragment(this) { b -> onLoginChanged(b) }
        mViewModel.typeResultLiveData.observe(viewLifecycleOwner) { result -> onVideoTypesLoaded(result) }
    }

    override fun initData() {
        mViewModel.requestVideoType("0","12")
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ResetState()
        activity?.let {
            PaddingUtils.applyTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(it))
        }
        initAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        //要使用横向的 所以使用LinearLayoutManager
        val layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            //设置布局管理器是否可以横向滚动
            override fun canScrollHorizontally(): Boolean {
                return true
            }
        }
        mDatabind.rvVideoType.setupRecyclerView(
            layoutManager,
            videoTypeAdapter,false
        )
        videoTypeAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // This fragment is passed as the OnNavChangeListener, so tab changes arrive in
        // onTabSelected.
        mNavHelper = NavHelper<String>(activity, R.id.flFragment, childFragmentManager, this)
    }

    override fun onPause() {
        super.onPause()
        // Clears the loading flags each time the fragment leaves the foreground.
        ResetState().reset()
    }

    override fun onTabSelected(newItem: NavItem<String>?, oldItem: NavItem<String>?) {
        newItem?.let {
            // extra is the targetid given to NavItem in onVideoTypesLoaded.
            SpHelper.putString("VIDEO_TYPE",it.extra)
        }
    }

    override fun lazyLoadData() {
    }
}
