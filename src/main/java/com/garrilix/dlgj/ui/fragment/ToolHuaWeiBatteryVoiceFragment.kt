/*
 * Lists the battery charging sounds fetched by the view model and lets the user preview, choose
 * and favourite them. It also plays the sound saved for each charging state when a
 * BatteryChangeEvent arrives. Previews and event sounds share the single MusicManager player. The
 * row tap handler flips each item's isPlay flag and tracks playingIndex and selectedIndex,
 * stopPlaying clears the current preview, and a listener added on resume clears the flag when
 * playback finishes. The EventBus subscription starts in initView and ends in onDestroyView.
 */
package com.garrilix.dlgj.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager

import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.dlgj.R
import com.garrilix.dlgj.databinding.ToolFragmentHuaweiBatteryVoiceBinding
import com.garrilix.dlgj.ui.adapter.BatteryChargingVoiceAdapter
import com.garrilix.dlgj.ui.dialog.BatteryVoiceTypeDialog
import com.garrilix.dlgj.viewmodel.ToolHuaWeiBatteryVoiceViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.music.MusicListener
import com.garrilix.mvvm.music.MusicManager
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.PaddingUtils
import unnamed.SpHelper
import unnamed.StatusBarUtils

class ToolHuaWeiBatteryVoiceFragment : BaseDbFragment<ToolHuaWeiBatteryVoiceViewModel, ToolFragmentHuaweiBatteryVoiceBinding>() {

     /**
      * Created on first use and kept for the fragment's lifetime, so the same adapter is
      * reattached when the view is rebuilt and refilled by the observer.
      */
     private val batteryAdapter : BatteryChargingVoiceAdapter by lazy {
         BatteryChargingVoiceAdapter()
     }
    /**
     * -1 means no preview is tracked; stopPlaying resets it to -1, so tapping the same row
     * afterwards starts the sound again rather than resuming it.
     */
    private var playingIndex: Int = -1// 当前正在播放的位置

    /**
     * Set only when a different row starts a new preview and never cleared, so the finish listener
     * can still mark that row idle after playingIndex was reset.
     */
    private var selectedIndex: Int = -1//被选中的声音位置
    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {

        // 创建一个GridLayoutManager，列数为1
        val gridManager = GridLayoutManager(context, 1)
        mDatabind.batteryVoiceList.setupRecyclerView(
            gridManager,
            batteryAdapter,
            false
        )
        // 处理点击事件
        batteryAdapter.setOnItemClickListener { _, _, _ ->
        }

        // 创建监听器
        batteryAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
               // ivPlay
                R.id.ivPlay -> {
                    // 处理播放事件
                    if (playingIndex == position){
                        // Tapping the tracked row toggles instead of restarting: the first tap on
                        // row 2 starts it, the second pauses and the third resumes.
                        if (MusicManager.player?.isPlaying() == true) {
                            MusicManager.player?.pause()
                            // 切换列表中对应项的播放状态
                            val currentItem = batteryAdapter.data[position]
                            currentItem.isPlay = false
                            batteryAdapter.notifyDataSetChanged()
                        }else{
                            // 切换列表中对应项的播放状态
                            MusicManager.player?.resume()
                            val currentItem = batteryAdapter.data[position]
                            currentItem.isPlay = true
                            batteryAdapter.notifyDataSetChanged()
                        }

                    }else{
                        // Only one row shows as playing: every flag is cleared before the tapped
                        // row is set, and the new url replaces whatever the shared player was
                        // doing.
                        for (i in 0 until batteryAdapter.data.size){
                            val batteryVoiceBean = batteryAdapter.data[i]
                            batteryVoiceBean.isPlay = false
                        }
                        val currentItem = batteryAdapter.data[position]
                        currentItem.isPlay = true
                        batteryAdapter.notifyDataSetChanged()
                        // 设置当前播放项,播放url
                        MusicManager.player?.play(batteryAdapter.data[position].mp3Url)
                        selectedIndex = position
                    }
                    playingIndex = position
                }
                R.id.tvUse -> {
                    // 处理使用
                    val typeDialog = XPopup.Builder(activity).asCustom(
                        BatteryVoiceTypeDialog(
                            mActivity,
                            batteryAdapter.data[position].mp3Url
                        ) { }
                    )
                    // The dialog receives the row's mp3Url; its callback is empty, so nothing in
                    // the list changes when it closes.
                    typeDialog.show()
                }
                R.id.ivFavorite -> {
                    // 处理收藏操作
                    val url = batteryAdapter.data[position].mp3Url
                    // The favourite state is kept in SpHelper under the sound's url, so it
                    // outlives reloads; the value is flipped and read back to pick the count
                    // change, e.g. num1 5 and not stored becomes stored true and num1 6, and a
                    // second tap gives 5 again.
                    val isFavorite = SpHelper.getBoolean(url)
                    SpHelper.putBoolean(
                        url,
                        !isFavorite
                    )
                    if (SpHelper.getBoolean(url)) {
                        batteryAdapter.data[position].num1 += 1
                        batteryAdapter.data[position].isFavorite = true
                    } else {

                        batteryAdapter.data[position].num1 -= 1
                        batteryAdapter.data[position].isFavorite = false
                    }
                    batteryAdapter.notifyDataSetChanged()
                }
            }


        }

    }
    override fun createObserver() {
        super.createObserver()
        // Fires once the request from initData completes, and again for each new view while the
        // LiveData holds a value; setList replaces the whole adapter list.
        mViewModel.batteryVoice.observe(viewLifecycleOwner) {
            // 1.收藏数据
            it.list.forEachIndexed { index, result ->
                if (SpHelper.getBoolean(result.mp3Url) && !result.isFavorite){
                    // Favorited items get one added to num1 once, matching the +1 the tap handler
                    // applies; a list delivered again to a new view is already marked.
                    it.list[index].num1 += 1
                    it.list[index].isFavorite = true
                }
            }
            batteryAdapter.setList(it.list)
       }
    }


    override fun initData() {
       // The result is not returned here; it reaches the list through the batteryVoice observer
       // set up in createObserver.
       mViewModel.requestBatteryVoice()
    }



    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.clickHandler = ClickProxy()
        // EventBus refuses to register the same subscriber twice, so the check keeps a rebuilt
        // view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Pushes the content down by the status bar height, because onResume makes the status bar
        // transparent over it.
        PaddingUtils.applyTopPadding(mDatabind.translucentLayout, StatusBarUtils.getStatusBarHeight(mActivity))
        initAdapter()
    }

    inner class ClickProxy {

    }
    /**
     * MAIN_ORDERED queues delivery on the main thread, so the adapter is only touched from there.
     * Priority -1: heard after the pages that stop their previews on the same event, so their pause
     * of the shared player does not stop the sound started here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, priority = -1)
    fun onBatteryChangeEvent(event: BatteryChangeEvent?) {
        // 根据充电状态播放对应提示音
        event?.let {
            // Each status reads the url saved under its own key; any other status plays nothing.
            when(it.status){
                // 1: 电池连接, 2: 电池充满, 3: 电池断开
                1->{
                    playUrl(SpHelper.getString("BATTERY_CONNECTION_URL"))
                }
                2->{
                    playUrl(SpHelper.getString("BATTERY_FULL_CHARGING_URL"))
                }
                3->{
                    playUrl(SpHelper.getString("BATTERY_DISCONNECT_URL"))
                }
            }
        }

    }
    /**
     * Stops the list's preview first, so no row stays marked as playing while the event sound uses
     * the shared player.
     */
    private fun playUrl(url:String){
        // An empty url, such as a state with no sound saved, leaves the current preview untouched.
        if (TextUtils.isEmpty(url)) return
        // 停止之前的
        stopPlaying()
        // 播放当前的
        MusicManager.player?.play(url)
    }

    private var hasPlayerListener = false
    private var playerListener: MusicListener? = null
    override fun onResume() {
        super.onResume()
        // 设置状态栏透明
        StatusBarUtils.setTransparent(mActivity)
        // The listener is installed once per view; if the player does not exist yet, the flag
        // stays false and this is retried on the next resume.
        if (!hasPlayerListener){
            if (null != MusicManager.player){
                // Kept in playerListener so onDestroyView can remove this same instance from the
                // shared player.
                MusicManager.player?.addListener(object : MusicListener {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onFinish() {
                        // 在音乐播放完成时调用
                        if (selectedIndex == -1) return
                        // 切换列表中对应项的播放状态
                        if (selectedIndex < batteryAdapter.data.size) {
                            // The bounds check covers a list that was replaced by a shorter one
                            // after the preview began.
                            val currentItem = batteryAdapter.data[selectedIndex]
                            currentItem.isPlay = false
                            batteryAdapter.notifyDataSetChanged()
                        }

                    }
                }.also { playerListener = it })
                hasPlayerListener = true
            }
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun stopPlaying() {
        // Does nothing when no preview is tracked; otherwise it pauses the shared player and
        // expects playingIndex to still be a valid row of the current list.
        if (playingIndex == -1) return
        MusicManager.player?.pause()
        // 切换列表中对应项的播放状态
        val currentItem = batteryAdapter.data[playingIndex]
        currentItem.isPlay = false
        batteryAdapter.notifyDataSetChanged()
        playingIndex = -1
    }
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The shared player lets go of this page; a new view's resume installs the listener again.
        MusicManager.player?.removeListener(playerListener)
        hasPlayerListener = false
    }

    override fun onStop() {
        super.onStop()
        // A list preview does not continue while the fragment is not visible; an event sound does.
        stopPlaying()
    }
}
