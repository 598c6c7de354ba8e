/*
 * Shows the interpretation for one word: initView reads the "word" argument, asks the view model
 * for the result, and builds a single-column list that dreamResult fills through updateResults. A
 * missing or empty xList shows the empty_dream_result layout instead of rows, and the title bar's
 * back button closes the hosting activity.
 */
package com.garrilix.dlgj.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.model.walk.ToolDreamResultModel
import com.garrilix.dlgj.R
import com.garrilix.dlgj.databinding.ToolFragmentDreamResultBinding
import com.garrilix.dlgj.ui.adapter.ToolDreamResultAdapter
import com.garrilix.dlgj.viewmodel.ToolDreamResultViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView

class ToolDreamResultFragment :
    BaseDbFragment<ToolDreamResultViewModel, ToolFragmentDreamResultBinding>() {

    inner class ClickProxy {

    }

    /**
     * First created in initRecyclerView, which initView calls.
     */
    private val dreamResultAdapter by lazy { ToolDreamResultAdapter() }

    private fun updateResults(result: ToolDreamResultModel.Result) {
        // isUseEmpty is set on both branches, so a non-empty result arriving after an empty one
        // shows rows again.
        if (result.xList.isNullOrEmpty()) {
            dreamResultAdapter.isUseEmpty = true
            dreamResultAdapter.setEmptyView(R.layout.empty_dream_result)
        } else {
            dreamResultAdapter.isUseEmpty = false
            dreamResultAdapter.setList(result.xList)
        }
    }

    private fun initRecyclerView() {
        // A GridLayoutManager with a span count of 1 lays the items out as one column.
        mDatabind.contentRv.setupRecyclerView(
            GridLayoutManager(context, 1),
            dreamResultAdapter,
            false
        )
        dreamResultAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }


    override fun createObserver() {
        super.createObserver()
        mViewModel.dreamResult.observe(viewLifecycleOwner) {
            updateResults(it)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = ClickProxy()
        // With no arguments no request is made; if the "word" key is absent, the request is sent
        // with an empty string.
        arguments?.apply {
            val word = getString("word", "")
            mViewModel.requestDreamResult(word)
        }
        mDatabind.toolTitleBar.apply {
            titleBar.setTitle("周公解梦")
            titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    // Finishes the whole hosting activity rather than popping only this fragment.
                    activity?.finish()
                }
            })
        }
        initRecyclerView()
    }
}
