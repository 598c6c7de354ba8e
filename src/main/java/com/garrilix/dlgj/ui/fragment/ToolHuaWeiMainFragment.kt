/*
 * Home screen of the tool section: a three-column grid of constellation entries and a one-column
 * list of tools, both filled from one constellation result that initData requests. Item clicks
 * switch on each item's type: constellation items open routes of a bundled web page through
 * ToolNavigator, and tool items open native fragments. Battery percentage and charging state are
 * refreshed whenever appViewModel.isCharging emits. The status bar is made transparent in initView
 * and again on every resume.
 */
package com.garrilix.dlgj.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.walk.ToolMainConstellationModel
import com.garrilix.dlgj.databinding.ToolFragmentHuaweiMainBinding
import com.garrilix.dlgj.ui.adapter.ToolConstellationAdapter
import com.garrilix.dlgj.ui.adapter.ToolMainToolAdapter
import com.garrilix.dlgj.viewmodel.ToolMainViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.walk.utils.BatteryUtils
import me.hgj.jetpackmvvm.base.appContext
import unnamed.PaddingUtils
import unnamed.StatusBarUtils

class ToolHuaWeiMainFragment : BaseDbFragment<ToolMainViewModel, ToolFragmentHuaweiMainBinding>() {

    private val constellationAdapter by lazy { ToolConstellationAdapter() }
    private val toolMainAdapter by lazy { ToolMainToolAdapter() }

    override  fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        // ToolNavigator is exposed to the layout as clickHandler, so binding expressions can call
        // openChargeMap or openWebPage.
        mDatabind.clickHandler = ToolNavigator()


        //初始化沉浸式
        StatusBarUtils.setTransparent(mActivity)
        //绑定状态栏所再的布局，用以真确的占位
        PaddingUtils.applyTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))


        initRecyclerViews()
    }

    private fun initRecyclerViews() {

        // Three columns for constellation entries; the tool list below uses a single column.
        mDatabind.rvConstellation.setupRecyclerView(GridLayoutManager(context, 3), constellationAdapter, false).apply {
            constellationAdapter.setOnItemClickListener { adapter, view, position ->
                onConstellationItemClick(constellationAdapter, adapter, view, position)
            }
        }
        mDatabind.rvTool.setupRecyclerView(GridLayoutManager(context, 1), toolMainAdapter, false).apply {
            toolMainAdapter.setOnItemClickListener { adapter, view, position ->
                onToolItemClick(toolMainAdapter, adapter, view, position)
            }
        }
    }

    /**
     * 更新电池显示
     */
    private fun updateBatteryLevel(charging: Boolean?) {
        val batteryLevel = BatteryUtils.getBatteryLevel(appContext)
        // The level is read fresh on each isCharging emission, so the percentage only changes when
        // that flag emits; a level of 57 shows "57%".
        mViewModel.title.value = "${batteryLevel}%"
        // The raw battery status is copied to charging, and it may be null.
        mViewModel.charging.value = charging
    }
    private fun updateConstellation(result: ToolMainConstellationModel.Result) {
        // One Result feeds both lists: getXingZ for the grid and getXia for the tool list; setList
        // replaces each list's previous content.
        constellationAdapter.setList(result.getXingZ())
        toolMainAdapter.setList(result.getXia())
    }

    private fun onConstellationItemClick(
        constellationAdapter: ToolConstellationAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Items are looked up by position in the adapter's own data; types other than 1, 2 and 3
        // do nothing.
        val item = constellationAdapter.data[position]
        when (item.getType()) {
            // All three types load the same asset index.html, differing only in the hash route;
            // type 3 also passes a fixed sign name as a query parameter.
            1 -> ToolNavigator().openWebPage("file:///android_asset/index.html")
            2 -> ToolNavigator().openWebPage("file:///android_asset/index.html#/pages/index/xzcx")
            3 -> ToolNavigator().openWebPage("file:///android_asset/index.html#/pages/index/xzys?name=摩羯座")
        }
    }

    private fun onToolItemClick(
        toolMainAdapter: ToolMainToolAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = toolMainAdapter.data[position]
        when (item.getType()) {
            // Each click creates a new fragment instance.
            1 -> startFragment(ToolOilPriceFragment())
            2 -> startFragment(ToolToolFragment())
            3 -> startFragment(ToolStandardWeighCalculatorFragment())
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        mViewModel.constellation.observe(viewLifecycleOwner) {
            updateConstellation(it)
        }

        // Every emission, null included, is passed straight to updateBatteryLevel.
        appViewModel.isCharging.observeInFragment(this@ToolHuaWeiMainFragment) {
            updateBatteryLevel(it)
        }
    }

    override fun initData() {
        mViewModel.requestMainConstellation()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only during initView.
        StatusBarUtils.setTransparent(mActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ToolNavigator {
        fun openChargeMap() {
            // Opens ToolBaiDuChargeMapFragment, not ToolHuaWeiMainChargeMapFragment.
            startFragment(ToolBaiDuChargeMapFragment())
        }

        fun openWebPage(url: String) {
            // The target page reads its address from the "url" argument key.
            startFragment(ToolConstellationWebFragment(), Bundle().apply {
                putString("url", url)
            })
        }
    }
}
