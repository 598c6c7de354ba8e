/*
 * Hosts three swipeable pages under a tab strip. initView pads the translucent header by the
 * status bar height and wires a ViewPager2 to a FragmentStateAdapter over a fixed fragment array.
 * TabLayoutMediator then builds one custom tab view per page. onResume makes the status bar
 * transparent again each time the screen comes back.
 */
package com.garrilix.dlgj.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.garrilix.dlgj.R
import com.garrilix.dlgj.databinding.ToolFragmentAlmanacBinding
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.PaddingUtils
import unnamed.StatusBarUtils

class ToolAlmanacFragment : BaseDbFragment<BaseViewModel, ToolFragmentAlmanacBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

        PaddingUtils.applyTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))
        // titles and fragments are matched by index, so both arrays must keep the same length and
        // order. getItemCount uses fragments.size, so a shorter titles array would throw in the
        // tab callback.
        val titles = arrayOf("生日解码", "黄历", "周公解梦")
        val fragments = arrayOf(
            ToolBirthdayPasswordFragment(), CalendarLunarInterpretFragment(), ToolDreamInterpretationFragment()
        )
        mDatabind.viewPager.apply {
            isUserInputEnabled = true
            adapter = object :
                FragmentStateAdapter(this@ToolAlmanacFragment) {
                override fun getItemCount()  = fragments.size
                override fun createFragment(position: Int)  = fragments[position]
            }
        }




        // For each position the mediator inflates almanac_tab_item, sets its text from titles and
        // its selector background, and copies the tab's current selected state onto the title
        // view.
        TabLayoutMediator(
            mDatabind.tabLayout,
            mDatabind.viewPager
        ) { tab, position ->
            val tabView = LayoutInflater.from(context).inflate(R.layout.almanac_tab_item, null)
            val titleView = tabView.findViewById<TextView>(R.id.titleView)
            tab.customView = tabView
            titleView.text = titles[position]
            titleView.setBackgroundResource(R.drawable.selector_tab_bg)
            titleView.setSelected(tab.isSelected)
        }.attach()
        mDatabind.viewPager

            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setTransparent(mActivity)
    }

}
