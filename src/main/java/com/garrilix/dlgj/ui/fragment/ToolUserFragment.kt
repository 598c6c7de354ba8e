/*
 * Shows the tool box's user page: a transparent status bar, a one-column list of tool entries, an
 * avatar and a count of days the page has been opened. Clicks on list items go through the adapter
 * to the view model, to another fragment or to a web page, depending on the item. The view model's
 * LiveData fields feed the views through createObserver, and update info from requestNewVersion
 * ends in either a toast or an update dialog. initData keeps a day counter and the last-counted
 * timestamp in SpHelper and then publishes the counter to the view model.
 */
package com.garrilix.dlgj.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.common.utils.AppUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.dlgj.databinding.ToolFragmentUserBinding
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

class ToolUserFragment : BaseDbFragment<ToolUserViewModel, ToolFragmentUserBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.proxyClick = ProxyClick()
        StatusBarUtils.setTransparent(mActivity)
        // The status bar is transparent, so this view gets top padding equal to the status bar
        // height to keep its content below the bar.
        PaddingUtils.applyTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))
        initRecyclerView()
    }

    inner class ProxyClick {

    }

    private val toolUserAdapter by lazy { ToolUserAdapter() }


    private fun initRecyclerView() {
        // A GridLayoutManager with a span count of 1 lays the items out as a single vertical
        // column.
        mDatabind.rvUser.setupRecyclerView(GridLayoutManager(context, 1), toolUserAdapter, false)
        // The item's title picks the action: the version-update entry starts a version check with
        // the installed version code, the about-us entry opens ToolAboutUsFragment, and every
        // other entry opens its url in WebViewActivity with its title.
        toolUserAdapter.setOnItemClickListener { adapter, view, position ->
            if (toolUserAdapter.data[position].title=="版本更新"){
                mViewModel.requestNewVersion(AppUtils.getVersionCode().toString())  //升级
            }else if (toolUserAdapter.data[position].title=="关于我们"){
                startFragment(ToolAboutUsFragment())
            }else{
                WebViewActivity.start(mActivity,toolUserAdapter.data[position].url,toolUserAdapter.data[position].title,true,)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.userPic.observe(viewLifecycleOwner){
            ImageLoader.loadImage(mActivity,it,mDatabind.ivHead)
        }
        mViewModel.toolList.observe(viewLifecycleOwner){
            toolUserAdapter.setList(it)
        }
        // A null value means there is no newer version. If the version matches the installed
        // version code, the same up-to-date toast is shown. Only a different version opens
        // UpdateDialog.
        mViewModel.updateInfo.observe(viewLifecycleOwner){
            if (it==null) ToastUtils.show("当前已是最新版本")
            if (it ==null) return@observe
            if (it?.version!=AppUtils.getVersionCode()){

                UpdateDialog().show(this,it)
            }else{
                ToastUtils.show("当前已是最新版本")
            }

        }
    }

    override fun initData() {
        mViewModel.requestToolSetting()   //工具箱配置
        // Counts the distinct days on which data was loaded. For example, a stored count of 3 with
        // yesterday's timestamp becomes 4 and the timestamp becomes now; a second load on the same
        // day leaves it at 4.
        var numDays = SpHelper.getInt("KEEP_DAY_NUM")
        val timestamp=SpHelper.getLong("KEEP_DAY_TIMESTAMP")
        if (!DateUtils.isToday(timestamp)){
            SpHelper.putLong("KEEP_DAY_TIMESTAMP",System.currentTimeMillis())
            numDays++
            SpHelper.putInt("KEEP_DAY_NUM", numDays)
        }
        mViewModel.dayCountText.value=numDays.toString()

    }

    override fun onResume() {
        super.onResume()
        // Applied again on every resume, not only in initView.
        StatusBarUtils.setTransparent(mActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
