/*
 * Hosts two tabs in a ViewPager2 linked to a magic indicator: a ToolVideoListFragment in mode 0
 * and a ToolVideoTypeFragment. The pager and indicator are bound to the fragment and title lists
 * while these are still empty, then the lists are filled and both are notified. The status bar
 * style follows the selected tab, and the top bar is padded by the status bar height.
 */
package com.garrilix.dlgj.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.dlgj.databinding.ToolFragmentMainVideoBinding
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindMagicIndicator
import com.garrilix.mvvm.ext.setupViewPager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.PaddingUtils
import unnamed.StatusBarUtils

class ToolVideoMainFragment : BaseDbFragment<BaseViewModel, ToolFragmentMainVideoBinding>() {

    override fun lazyLoadData() {

    }

    /**
     * These lists are shared by reference with setupViewPager and bindMagicIndicator, and the
     * titles must stay in the same index order as the fragments.
     */
    private var fragments = ArrayList<Fragment>()
    private var titles = ArrayList<String>()
    override fun createObserver() {

    }

    override fun initData() {

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vpVideo.setupViewPager(this, fragments)
        mDatabind.magicIndicator.bindMagicIndicator(mDatabind.vpVideo, titles)
        titles.run {
            add("热门")
            add("分类")
        }
        fragments.run {
            add(ToolVideoListFragment())
            add(ToolVideoTypeFragment())
        }
        // The lists were filled after binding, so without these notifications neither the
        // indicator nor the pager would show the new entries.
        mDatabind.magicIndicator.navigator.notifyDataSetChanged()
        mDatabind.vpVideo.adapter?.notifyDataSetChanged()
        // With two tabs this gives 1, which keeps the other tab alive.
        mDatabind.vpVideo.offscreenPageLimit = fragments.size - 1

        activity?.let {
            // Pads the top bar by the status bar height so it sits below the transparent status
            // bar.
            PaddingUtils.applyTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(it))
        }
        mDatabind.vpVideo.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Tab 0 clears the light status bar (light icons), matching what ToolVideoListFragment
                // sets in onResume.
                if (position == 0) {
                    StatusBarUtils.clearLightStatusBar(activity)
                } else {
                    // The other tab uses a light status bar, which gives dark icons.
                    StatusBarUtils.setLightStatusBar(activity)
                }
            }

        })
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
