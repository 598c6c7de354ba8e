/*
 * Builds a user screen that shows a head image, a single-column list of tool entries and a count
 * of days the app was opened, all fed from ToolUserViewModel. initView binds the view model and a
 * ClickHandler into the layout and sets up the list. initData requests the tool settings and
 * updates the stored day count. createObserver routes the user picture, tool list and update info
 * LiveData into the screen. Taps on list entries dispatch by title to a version request, an about
 * fragment or a web page, and a version reply either opens an update dialog or shows a toast.
 */
package com.garrilix.dlgj.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.utils.AppUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.dlgj.databinding.ToolFragmentHuaweiUserBinding
import com.garrilix.dlgj.ui.adapter.ToolUserAdapter
import com.garrilix.dlgj.viewmodel.ToolUserViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView

import unnamed.DateUtils
import unnamed.ImageLoader
import unnamed.PaddingUtils
import unnamed.SpHelper
import unnamed.StatusBarUtils
import unnamed.UpdateDialog

class ToolHuaWeiUserFragment :
    BaseDbFragment<ToolUserViewModel, ToolFragmentHuaweiUserBinding>() {

    /**
     * Created on first use in initRecyclerView, so the list and the click dispatch in onItemClick
     * share one adapter whose data holds the current tool entries.
     */
    private val toolUserAdapter by lazy { ToolUserAdapter() }



    private fun initRecyclerView() {
        mDatabind.rvUser.setupRecyclerView(GridLayoutManager(context, 1), toolUserAdapter, false)
        toolUserAdapter.setOnItemClickListener { adapter,view,position->
            onItemClick(adapter,view,position)
        }
    }


   private fun updateToolList(list: List<ToolWalkUserModel.Result.MyList>) {
        toolUserAdapter.setList(list)
    }

    private fun loadHeadImage(url: String) {
        ImageLoader.loadImage(mActivity, url, mDatabind.ivHead)
    }

    /**
     * A null reply shows the toast through the null check and is skipped by let. Otherwise the
     * dialog appears whenever the reply version differs from AppUtils.getVersionCode(), and an
     * equal version shows the same toast.
     */
    private fun onUpdateInfo(updateInfo: UpdateInfoBean?) {
        if (updateInfo==null){
            ToastUtils.show("当前已是最新版本")
        }
        updateInfo?.let {
            if (it.version != AppUtils.getVersionCode()) {
                UpdateDialog().show(this@ToolHuaWeiUserFragment, updateInfo)
            } else {
                ToastUtils.show("当前已是最新版本")
            }
        }

    }


    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
       // Dispatch uses the entry's title text. Two fixed titles have their own actions, and every
       // other entry opens its url in WebViewActivity with its title.
       when(toolUserAdapter.data[position].title){
           "版本更新"->{
               mViewModel.requestNewVersion(AppUtils.getVersionCode().toString())
           }
           "关于我们"->{
               startFragment(ToolAboutUsFragment())
           }
           else->{
               WebViewActivity.start(
                   mActivity,
                   toolUserAdapter.data[position].url,
                   toolUserAdapter.data[position].title,
                   true
               )
           }
       }
    }


    override fun createObserver() {
        super.createObserver()
        mViewModel.userPic.observe(viewLifecycleOwner) { url ->
            loadHeadImage(url)
        }

        mViewModel.toolList.observe(viewLifecycleOwner) {
            updateToolList(it)
        }

        mViewModel.updateInfo.observe(viewLifecycleOwner) {
            onUpdateInfo(it)
        }
    }


    override fun initData() {
        mViewModel.requestToolSetting()
        // Counts the days the app was opened, at most once per day
        var numDays = SpHelper.getInt("KEEP_DAY_NUM")
        val timestamp = SpHelper.getLong("KEEP_DAY_TIMESTAMP")
        // Example: with a stored count of 3 and a last timestamp from yesterday, the count becomes
        // 4 and is saved with the current time. A second open today skips this block and still
        // shows 4.
        if (!DateUtils.isToday(timestamp)) {
            SpHelper.putLong("KEEP_DAY_TIMESTAMP", System.currentTimeMillis())
            numDays++
            SpHelper.putInt("KEEP_DAY_NUM", numDays)
        }
        mViewModel.dayCountText.value = numDays.toString()
    }

    /**
     * Bound into the layout as its fragment variable, so the layout's click bindings reach these
     * navigations.
     */
    inner class ClickHandler() {

        fun navigateToChargeMap() = startFragment(ToolBaiDuChargeMapFragment())

        fun navigateToFavoriteVoice() = startFragment(ToolMyFavoriteBatteryVoiceFragment())

        fun navigateToVoiceSetting() = startFragment(ToolBatteryVoiceSettingFragment())
    }


    override fun initView(savedInstanceState: Bundle?) {
        with(mDatabind) {
            viewModel = mViewModel
            fragment = ClickHandler()
            StatusBarUtils.setTransparent(mActivity)
            PaddingUtils.applyTopPadding(flTranslucent,StatusBarUtils.getStatusBarHeight(mActivity))
            initRecyclerView()
        }
    }
    
    override fun onResume() {
        super.onResume()
        StatusBarUtils.setTransparent(mActivity)
    }

}
