/*
 * Hosts three ToolBatteryVoiceSettingDetailFragment pages, for types 1, 2 and 3, in a view pager
 * with a tab indicator below a title bar whose back button finishes the activity. While its view
 * exists it keeps one listener on MusicManager.player. That listener turns a finished track into a
 * true value on appViewModel.trackFinishedLiveData, which the detail pages observe. The listener
 * is added in initView and removed in onDestroyView.
 */
package com.garrilix.dlgj.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.appViewModel
import com.garrilix.dlgj.databinding.ToolFragmentBatteryVoiceSettingBinding
import com.garrilix.dlgj.viewmodel.ToolBatteryVoiceSettingViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindMagicIndicator
import com.garrilix.mvvm.ext.setupViewPager
import com.garrilix.mvvm.music.MusicListener
import com.garrilix.mvvm.music.MusicManager

class ToolBatteryVoiceSettingFragment :
    BaseDbFragment<ToolBatteryVoiceSettingViewModel, ToolFragmentBatteryVoiceSettingBinding>() {
    private var fragments = arrayListOf<Fragment>()
    private var titles = arrayListOf<String>()
    /** The finish listener this view added to the shared player; onDestroyView removes it. */
    private var finishListener: MusicListener? = null

    /**
     * Titles and fragments are added in the same order, so tab i shows the page of type i + 1. For
     * example, tab 0, "连接时", shows type 1.
     */
    override fun initData() {
        titles.add("连接时")
        titles.add("断开时")
        titles.add("充满时")
        fragments.add(ToolBatteryVoiceSettingDetailFragment.newInstance(1))
        fragments.add(ToolBatteryVoiceSettingDetailFragment.newInstance(2))
        fragments.add(ToolBatteryVoiceSettingDetailFragment.newInstance(3))
        mDatabind.vpNews.setupViewPager(this, fragments)
        mDatabind.magicIndicator.bindMagicIndicator(mDatabind.vpNews, titles, true, 3)
        // With three pages, a limit of 2 keeps the other two alive from any tab, so their lists
        // and play flags survive tab switches.
        mDatabind.vpNews.offscreenPageLimit = 2
    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = ClickProxy()
        mDatabind.include.titleBar.setTitle("充电提示音")
        mDatabind.include.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
        // Finishing a track sets trackFinishedLiveData to true, and each detail page resets its play icons
        // in response.
        MusicManager.player?.addListener(object : MusicListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onFinish() {
                appViewModel.trackFinishedLiveData.value = true
            }
        }.also { finishListener = it })
    }

    inner class ClickProxy {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing this exact instance stops a listener left over from a destroyed view from
        // posting again.
        MusicManager.player?.removeListener(finishListener)
        finishListener = null
    }
}
