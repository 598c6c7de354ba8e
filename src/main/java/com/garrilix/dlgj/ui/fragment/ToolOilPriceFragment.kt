/*
 * Shows a table of today's fuel prices. The view model's list is observed, a fixed header row is
 * put in front of it, and the result goes to a vertical list adapter. createObserver registers
 * that observer and then starts the request. initView binds the view model and click proxy, sets
 * up a white title bar whose back button finishes the activity, and attaches the adapter with its
 * layout manager.
 */
package com.garrilix.dlgj.ui.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.model.walk.ToolMainOilPriceModel
import com.garrilix.dlgj.databinding.ToolFragmentOilPriceBinding
import com.garrilix.dlgj.ui.adapter.OilPriceListAdapter
import com.garrilix.dlgj.viewmodel.ToolOilPriceViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.PaddingUtils
import unnamed.StatusBarUtils

class ToolOilPriceFragment : BaseDbFragment<ToolOilPriceViewModel, ToolFragmentOilPriceBinding>() {

    private val proxyClick by lazy {
        ClickProxy()
    }

    private val oilPriceListAdapter by lazy {
        OilPriceListAdapter()
    }

    /**
     * Reused on each delivery. It is cleared first, so the header appears once and rows from
     * earlier deliveries do not pile up.
     */
    private val oilPriceList = ArrayList<ToolMainOilPriceModel.Result.OilPrice>()

    override fun createObserver() {
        super.createObserver()
        mViewModel.oilPriceList.observe(this) {
            oilPriceList.clear()
            // The header is an OilPrice whose fields hold column titles, so it uses the same row
            // layout as the data. For example, three prices give four rows.
            oilPriceList.add(
                ToolMainOilPriceModel.Result.OilPrice(
                    "主要城市",
                    "92汽油",
                    "95汽油",
                    "98汽油",
                    "柴油"
                )
            )
            for (oilPrice in it) {
                // Null entries in the delivered list are dropped.
                if (oilPrice != null) {
                    oilPriceList.add(oilPrice)
                }
            }
            oilPriceListAdapter.setList(oilPriceList)
        }
        // The request is made right after the observer is registered.
        mViewModel.requestOilPrice()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.proxyClick = proxyClick
        initTitleBar()
        initRecyclerView()
    }

    private fun initTitleBar() {
        StatusBarUtils.setTransparent(mActivity)
        // The status bar is made transparent, so the top container is padded by the status-bar
        // height to keep the title bar below it.
        PaddingUtils.applyTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))
        mDatabind.titleBar.titleBar.setTitle("今日油价查询")
        mDatabind.titleBar.titleBar.setBackgroundColor(Color.WHITE)
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
    }

    inner class ClickProxy {

    }

    private fun initRecyclerView() {
        //初始化RecyclerView
       mDatabind.oilPriceList.run {
                //设置adapter
                adapter = oilPriceListAdapter
                //设置布局管理器
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = RecyclerView.VERTICAL
                }
            }

    }

}
