/*
 * Drives the main tools screen, which has a battery gauge made of a circular bar and a wave
 * animation, a three-column constellation grid and a single-column tool list. initView binds the
 * view model and ClickHandler into the layout and sets up both lists. initData requests the
 * constellation data, and createObserver passes that result to the two adapters and reacts to the
 * shared charging state. Each charging emission rereads the battery level, redraws the gauge, and
 * starts or stops the wave through the waveRunning flag, which onDestroyView resets. Item clicks
 * dispatch by type, either to fragments or to a web fragment that loads a bundled asset page.
 */
package com.garrilix.dlgj.ui.fragment

import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.walk.ToolMainConstellationModel
import com.garrilix.dlgj.databinding.ToolFragmentMainBinding
import com.garrilix.dlgj.ui.adapter.ToolConstellationAdapter
import com.garrilix.dlgj.ui.adapter.ToolMainToolAdapter
import com.garrilix.dlgj.viewmodel.ToolMainViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.walk.utils.BatteryUtils

import me.hgj.jetpackmvvm.base.appContext

import unnamed.PaddingUtils
import unnamed.StatusBarUtils

class ToolMainFragment : BaseDbFragment<ToolMainViewModel, ToolFragmentMainBinding>() {

    private val constellationAdapter by lazy { ToolConstellationAdapter() }
    private val toolMainAdapter by lazy { ToolMainToolAdapter() }
    // Whether the wave animation is currently running
    private var waveRunning = false

    private fun initRecyclerViews() = with(mDatabind) {
        rvConstellation.setupRecyclerView(GridLayoutManager(context, 3), constellationAdapter, false)
        constellationAdapter.setOnItemClickListener { _, _, position ->
            onConstellationItemClick(constellationAdapter,position)
        }
        rvTool.setupRecyclerView(GridLayoutManager(context, 1), toolMainAdapter, false)
        toolMainAdapter.setOnItemClickListener { _, _, position ->
            onToolItemClick(toolMainAdapter,position)
        }
    }

    /**
     * `charging` is the charging state. The battery level is reread on every emission, so the title, bar
     * and wave always show the current level.
     */
    private fun onProgressUpdate(charging: Boolean) {
        val progress = BatteryUtils.getBatteryLevel(appContext)
        mViewModel.title.value = "$progress%"
        mViewModel.charging.value = charging
            mDatabind.circularProgressBar.progress = progress.toFloat()
            mDatabind.waveView.setProgress(progress)
            // Example: a level of 20 takes the first color pair, and 19 takes the second.
            if (progress >= 20){
                mDatabind.waveView.setFrontWaveColor(Color.parseColor("#08FC66"))
                mDatabind.waveView.setBehindWaveColor(Color.parseColor("#5DFFA2"))

            } else {
                mDatabind.waveView.setFrontWaveColor(Color.parseColor("#FC8B08"))
                mDatabind.waveView.setBehindWaveColor(Color.parseColor("#FFAE5D"))
            }
            // The wave runs only while charging and below 100. The waveRunning flag keeps repeated
            // charging emissions from calling startAnimation() again. Any other case stops it, including a
            // full battery that is still charging.
            if (charging && progress < 100) {
                if (!waveRunning) {
                    mDatabind.waveView.startAnimation()
                    waveRunning = true
                }
            } else {
                mDatabind.waveView.stopAnimation()
                waveRunning = false
            }

    }

    /**
     * xingZ fills the constellation grid and xia fills the tool list. Each setList replaces that
     * adapter's current data.
     */
    private fun onConstellationLoaded(result: ToolMainConstellationModel.Result) {
        constellationAdapter.setList(result.xingZ)
        toolMainAdapter.setList(result.xia)
    }

    private fun onToolItemClick(adapter: ToolMainToolAdapter, position: Int) {
        // Types other than 1, 2 and 3 match no branch, so the tap does nothing.
        when (adapter.data[position].type) {
            1 -> startFragment(ToolOilPriceFragment())
            2 -> startFragment(ToolToolFragment())
            3 -> startFragment(ToolStandardWeighCalculatorFragment())
        }
    }
    private fun onConstellationItemClick(adapter: ToolConstellationAdapter, position: Int) {
        // Each type opens a different route of the same bundled asset page, and other types are
        // ignored. A new ClickHandler is made for each tap because it holds no state.
        when (adapter.data[position].type) {
            1 -> ClickHandler().openUrl("file:///android_asset/index.html")
            2 -> ClickHandler().openUrl("file:///android_asset/index.html#/pages/index/xzcx")
            3 -> ClickHandler().openUrl("file:///android_asset/index.html#/pages/index/xzys?name=摩羯座")
        }
    }



    override fun createObserver() {
        super.createObserver()
        mViewModel.constellation.observe(viewLifecycleOwner) { result ->
            onConstellationLoaded(result)
        }
        // Each charging value runs onProgressUpdate, the only place the gauge and wave are
        // redrawn.
        appViewModel.isCharging.observeInFragment(this) {
            onProgressUpdate(it)
        }
    }

    override fun initData() {
        mViewModel.requestMainConstellation()
    }

    inner class ClickHandler() {
        /**
         * Passes the address under the key url in the arguments of a new
         * ToolConstellationWebFragment.
         */
        fun openUrl(url: String) {
            startFragment(ToolConstellationWebFragment(), Bundle().apply { putString("url", url) })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(mDatabind) {
            viewModel = mViewModel
            clickProxy = ClickHandler()
            StatusBarUtils.setTransparent(mActivity)
            PaddingUtils.applyTopPadding(flTranslucent,StatusBarUtils.getStatusBarHeight(mActivity))
            waveView.setAnimationSpeed(80)
        }
        // Runs after the binding setup above, and wires both lists through mDatabind.
        initRecyclerViews()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setTransparent(mActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The wave stops with its view, so a new view's charging state starts its own wave.
        waveRunning = false
    }
}
