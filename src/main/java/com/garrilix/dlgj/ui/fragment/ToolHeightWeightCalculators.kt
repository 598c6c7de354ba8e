/*
 * Sets up the standard height-and-weight calculator screen by binding its view model and an empty
 * ClickProxy to the layout and titling the bar, whose back button finishes the hosting activity.
 */
package com.garrilix.dlgj.ui.fragment

import android.os.Bundle
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.dlgj.databinding.ToolFragmentHeightWeightCalcalatorsBinding
import com.garrilix.dlgj.viewmodel.ToolHeightWeightCalculatorsViewModel
import com.garrilix.mvvm.base.BaseDbFragment

class ToolHeightWeightCalculators :
    BaseDbFragment<ToolHeightWeightCalculatorsViewModel, ToolFragmentHeightWeightCalcalatorsBinding>() {

    inner class ClickProxy {

    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        // ClickProxy has no members; the binding only needs an instance.
        mDatabind.clickHandler = ClickProxy()

        mDatabind.toolTitleBar.apply {
            titleBar.setTitle("标准身高体重计算器")

            titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    // Closes the whole hosting activity rather than only this fragment.
                    activity?.finish()
                }
            })
        }

    }


}
