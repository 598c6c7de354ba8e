/*
 * Shows only the favorite battery voices from the list the view model loads. Each row can be
 * played, paused or resumed, applied through a dialog, or unfavorited, and the rows' play flags
 * follow the shared MusicManager player. initData starts the request, and createObserver filters
 * the result through SpHelper favorites into the adapter or the empty view. currentPlayingPos and
 * lastPos are adapter indexes that shift when rows are removed; the finish listener added in
 * onResume clears the flag at lastPos, and a battery event received through EventBus can pause the
 * current row. onDestroyView unregisters from EventBus, pauses the player and removes the
 * listener, so the next onResume installs it again.
 */
package com.garrilix.dlgj.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.bean.walk.BatteryChargingVoiceBean
import com.garrilix.dlgj.R
import com.garrilix.dlgj.databinding.ToolFragmentMyFavoriteBatteryVoiceBinding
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
import unnamed.SpHelper
import unnamed.StatusBarUtils

/**
 * Lists only the battery voices whose mp3Url is marked as a favorite; playback goes through the
 * shared MusicManager player.
 */
class ToolMyFavoriteBatteryVoiceFragment : BaseDbFragment<ToolHuaWeiBatteryVoiceViewModel, ToolFragmentMyFavoriteBatteryVoiceBinding>(){


    /**
     * Becomes true only once the finish listener is installed. While the player is null, each
     * onResume tries again.
     */
    private var hasPlayerListener = false
    /**
     * Kept so that onDestroyView can remove the same listener object from the shared player.
     */
    private var finishListener: MusicListener? = null

    private val batteryVoiceAdapter by lazy {
        BatteryChargingVoiceAdapter()
    }

    /**
     * Index of the row the play button last acted on, or -1. Another tap on this same index
     * toggles pause and resume instead of starting a new track.
     */
    private var currentPlayingPos = -1

    /**
     * Index of the row whose track was last started with play, or -1. The finish listener uses it
     * to clear that row's flag.
     */
    private var lastPos = -1

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel=mViewModel
        mDatabind.clickProxy = ClickProxy()
        // Guarded because EventBus throws when a subscriber that is already registered registers
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mDatabind.titleBar.titleBar.setTitle("我的喜欢")
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
        initAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        mDatabind.rvBatteryVoice.setupRecyclerView(
            GridLayoutManager(context,1),
            batteryVoiceAdapter, false
        )
        // Clicks on a whole row go to onEmptyItemClick, which does nothing. Only the child views
        // (play, use, favorite) act.
        batteryVoiceAdapter.setOnItemClickListener { adapter, _, _ ->
            onEmptyItemClick(
                adapter
            )
        }
        // The concrete adapter is passed along so that the handler can edit its data flags and
        // notify it.
        batteryVoiceAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                batteryVoiceAdapter,
                adapter,
                view,
                position
            )
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.batteryVoice.observe(viewLifecycleOwner) {
            val favorites = ArrayList<BatteryChargingVoiceBean.Result.MyList>()
            for (i in it.list.indices) {
                // Keeps only entries whose mp3Url is stored as a favorite.
                if (SpHelper.getFavoriteBatteryVoice(it.list[i].mp3Url)) {
                    favorites.add(it.list[i])
                }
            }
            // Example: an entry with num1 = 4 and isFavorite false is shown as 5 and marked.
            // Because it is marked, a later delivery does not raise it again.
            for (i in favorites.indices) {
                // Counted once: a list delivered again to a new view is already marked.
                if (!favorites[i].isFavorite) favorites[i].num1 = favorites[i].num1 + 1
                favorites[i].isFavorite = true
            }
            // An empty result turns on the empty layout instead of calling setList; setList is
            // called only with a non-empty list.
            if (favorites.isEmpty()) {
                batteryVoiceAdapter.isUseEmpty = true
                batteryVoiceAdapter.setEmptyView(R.layout.empty_my_favorite_battery_voice)
            } else {
                batteryVoiceAdapter.isUseEmpty = false
                batteryVoiceAdapter.setList(favorites)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setTransparent(mActivity)
        if(!hasPlayerListener){
            if (MusicManager.player != null) {
                MusicManager.player?.addListener(object : MusicListener{
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onFinish() {
                        // Skips -1 and any index past the end after rows were removed. Example:
                        // with lastPos 2 and three rows, row 2 is cleared.
                        if(lastPos!=-1 && lastPos< batteryVoiceAdapter.data.size){
                            batteryVoiceAdapter.data[lastPos].isPlay = false
                            batteryVoiceAdapter.notifyDataSetChanged()
                        }
                    }

                }.also { finishListener = it })
                hasPlayerListener = true
            }
        }

    }

    private fun onItemChildClick(
        voiceAdapter: BatteryChargingVoiceAdapter,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.ivPlay -> {
                // For the same row as the last tap, the player's isPlaying decides the branch. A
                // track that is not playing, including a finished one, gets resume rather than
                // play.
                if (currentPlayingPos == position) {
                    if (MusicManager.player?.isPlaying() == true) {
                        MusicManager.player?.pause()
                        voiceAdapter.data[position].isPlay = false
                        voiceAdapter.notifyDataSetChanged()
                    } else {
                        MusicManager.player?.resume()
                        voiceAdapter.data[position].isPlay = true
                        voiceAdapter.notifyDataSetChanged()
                    }
                } else {
                    // For a different row, every flag is cleared first so that only one row shows
                    // as playing. Then the new url is played and becomes lastPos.
                    for (i in voiceAdapter.data.indices) {
                        voiceAdapter.data[i].isPlay = false
                    }
                    voiceAdapter.data[position].isPlay = true
                    voiceAdapter.notifyDataSetChanged()
                    MusicManager.player?.play(voiceAdapter.data[position].mp3Url)
                    lastPos = position
                }
                // Set in both branches, so the next tap on this row takes the toggle branch.
                currentPlayingPos = position
            }
            R.id.tvUse -> {
                // Opens BatteryVoiceTypeDialog for this row's mp3Url with an empty callback; the
                // list itself is not changed.
                val builder = XPopup.Builder(activity)
                val bottomDrawer = BatteryVoiceTypeDialog(
                    mActivity,
                    voiceAdapter.data[position].mp3Url
                ) {
                }
                builder.asCustom(bottomDrawer)
                bottomDrawer.show()
            }
            R.id.ivFavorite ->{
                // Flips the stored flag. Every listed row passed the favorite filter, so this
                // turns the flag off, and the row is removed at once.
                SpHelper.saveFavoriteBatteryVoice(voiceAdapter.data[position].mp3Url,!SpHelper.getFavoriteBatteryVoice(voiceAdapter.data[position].mp3Url))
                voiceAdapter.data.removeAt(position)
                // The rows below the removed one move up; a position on the removed row is dropped.
                if (currentPlayingPos == position) currentPlayingPos = -1 else if (currentPlayingPos > position) currentPlayingPos--
                if (lastPos == position) lastPos = -1 else if (lastPos > position) lastPos--
                if(voiceAdapter.data.size<=0){
                    batteryVoiceAdapter.isUseEmpty = true
                    batteryVoiceAdapter.setEmptyView(R.layout.empty_my_favorite_battery_voice)
                }
                voiceAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun onEmptyItemClick(adapter: BaseQuickAdapter<*, *>) {
    }

    inner class ClickProxy {

    }


    /**
     * 充电开始,拔掉充电器，充满电通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBatteryChangeEvent(batteryChangeEvent: BatteryChangeEvent?) {
        if (batteryChangeEvent == null) return
        // Only when at least one of the three charge-event URLs is stored does the event stop the
        // preview. It then pauses the player, clears the current row's flag and resets
        // currentPlayingPos, so the next tap on that row plays from the start.
        if (!TextUtils.isEmpty(SpHelper.getString("BATTERY_CONNECTION_URL"))
            || !TextUtils.isEmpty(SpHelper.getString("BATTERY_DISCONNECT_URL"))
            || !TextUtils.isEmpty(SpHelper.getString("BATTERY_FULL_CHARGING_URL"))
        ) {
            if (currentPlayingPos != -1) {
                MusicManager.player?.pause()
                batteryVoiceAdapter.data[currentPlayingPos].isPlay = false
                batteryVoiceAdapter.notifyDataSetChanged()
                currentPlayingPos = -1
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Pausing here means preview audio does not keep playing after the view is gone.
        MusicManager.player?.pause()
        // The shared player lets go of this page; a new view's resume installs the listener again.
        MusicManager.player?.removeListener(finishListener)
        hasPlayerListener = false
    }

    override fun initData() {
        // Requests the full voice list; the observer in createObserver narrows it to favorites.
        mViewModel.requestBatteryVoice()
    }

}
