package com.garrilix.mvvm.ext

import android.content.Context
import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Shows [titles] as this indicator's tabs over [vp]: tapping a tab opens its page and paging marks
 * its tab. The titles are read live, so titles added later show after navigator.notifyDataSetChanged().
 * [adjustMode] makes the tabs share the width; [pageLimit] is the pager's offscreen page limit.
 */
fun MagicIndicator.bindMagicIndicator(
    vp: ViewPager2,
    titles: List<String>,
    adjustMode: Boolean = false,
    pageLimit: Int = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
) {
    navigator = CommonNavigator(context).apply {
        setAdjustMode(adjustMode)
        setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size

            override fun getTitleView(context: Context, index: Int) = SimplePagerTitleView(context).apply {
                text = titles[index]
                setNormalColor(Color.parseColor("#999999"))
                setSelectedColor(Color.parseColor("#333333"))
                setOnClickListener { vp.currentItem = index }
            }
        })
    }
    vp.offscreenPageLimit = pageLimit
    vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = this@bindMagicIndicator.onPageSelected(position)

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            this@bindMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

        override fun onPageScrollStateChanged(state: Int) = this@bindMagicIndicator.onPageScrollStateChanged(state)
    })
}
