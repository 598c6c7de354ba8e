/*
 * Shows a list of charging sounds for one charging event and lets the user preview, pick or
 * favourite them. The event is chosen by the "TYPE" argument, and getCurrentUrl and saveUrl use
 * type to pick the SpHelper key, so type stays 1 until initView reads the argument. The view
 * model's batteryVoice data fills batteryAdapter, and the item whose mp3Url equals the saved URL
 * is marked in use. Child clicks change item flags in place and then redraw the whole list.
 * Playback goes through MusicManager.player, and a finished track arrives through
 * appViewModel.trackFinishedLiveData, which clears every play flag.
 */
package com.garrilix.dlgj.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.bean.walk.BatteryChargingVoiceBean
import com.garrilix.dlgj.R
import com.garrilix.dlgj.databinding.ToolFragmentBatteryVoiceSettingDetailBinding
import com.garrilix.dlgj.ui.adapter.BatteryChargingVoiceAdapter
import com.garrilix.dlgj.viewmodel.ToolBatteryVoiceSettingDetailViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.music.MusicManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.SpHelper

class ToolBatteryVoiceSettingDetailFragment :
    BaseDbFragment<ToolBatteryVoiceSettingDetailViewModel, ToolFragmentBatteryVoiceSettingDetailBinding>() {

    /**
     * Lives as long as the fragment rather than its view, so its data outlasts a rebuilt view;
     * onResume requests the list again only while it is empty.
     */
    private val batteryAdapter by lazy { BatteryChargingVoiceAdapter() }
    /**
     * Position of the item last tapped for play; -1 means none, so the next play tap loads a new
     * track instead of toggling pause.
     */
    private var selectedPosition = -1
    /**
     * getCurrentUrl reads BATTERY_CONNECTION_URL for 1, BATTERY_DISCONNECT_URL for 2 and
     * BATTERY_FULL_CHARGING_URL for any other value.
     */
    private var type = 1

    companion object {
        /**
         * The type is stored in the arguments under "TYPE" so that it is restored with the
         * fragment; initView reads it back.
         */
        fun newInstance(type: Int): ToolBatteryVoiceSettingDetailFragment {
            val args = Bundle()
            val fragment = ToolBatteryVoiceSettingDetailFragment()
            args.putInt("TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Any value posted here, such as the true set by the parent page's finish listener, clears
        // every play icon on this page.
        appViewModel.trackFinishedLiveData.observeInFragment(this, Observer {
            resetPlayState()
        })
        mViewModel.batteryVoice.observe(viewLifecycleOwner, Observer {
            val list = it.list
            for (i in list.indices) {
                // Example: if the saved URL equals list[2].mp3Url, only list[2] gets isUse = true;
                // this loop never sets isUse back to false.
                if (list[i].mp3Url == getCurrentUrl()) {
                    list[i].isUse = true
                }
                // Favourites are stored as booleans keyed by mp3Url. num1 goes up by one here to
                // match the +1 and -1 applied when the favourite button is toggled; a list
                // delivered again to a new view is already marked.
                if (SpHelper.getBoolean(list[i].mp3Url) && !list[i].isFavorite) {
                    list[i].num1 += 1
                    list[i].isFavorite = true
                }
            }
            // selectedPosition is not reset here, so it may still point at a position from the
            // earlier list.
            batteryAdapter.setList(list)
        })
    }

    override fun initData() {
        // The result arrives through the batteryVoice observer set up in createObserver.
        mViewModel.requestBatteryVoice()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = DetailClickProxy()
        setupRecyclerView()
        arguments?.let {
            // getInt returns 0 when "TYPE" is missing. getCurrentUrl then reads the full-charge
            // key, and saveUrl writes nothing.
            type = it.getInt("TYPE")
            // usingDefault is true exactly when no URL is saved for this type. The use and default
            // handlers keep to the same rule.
            mViewModel.usingDefault.value = getCurrentUrl().isNullOrEmpty()
        }
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * MAIN_ORDERED delivers on the main thread, queued after the posting call returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBatteryChangeEvent(event: BatteryChangeEvent?) {
        event ?: return
        if (SpHelper.getString("BATTERY_CONNECTION_URL").isNullOrEmpty()
            && SpHelper.getString("BATTERY_DISCONNECT_URL").isNullOrEmpty()
            && SpHelper.getString("BATTERY_FULL_CHARGING_URL").isNullOrEmpty()
        ) {

        } else {

        }
    }

    /**
     * 初始化 RecyclerView。
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        // A one-column grid lays the items out as a vertical list.
        mDatabind.rvBatteryVoice.setupRecyclerView(GridLayoutManager(context, 1), batteryAdapter, false)
        batteryAdapter.setOnItemClickListener { _, _, _ ->
        }
        batteryAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivPlay -> {
                    // resume continues the track already loaded for this position instead of
                    // loading its URL again.
                    if (selectedPosition == position) {
                        // 切换播放暂停状态
                        if (MusicManager.player?.isPlaying() == true) {
                            MusicManager.player?.pause()
                            (adapter.data[position] as BatteryChargingVoiceBean.Result.MyList).isPlay =
                                false
                            batteryAdapter.notifyDataSetChanged()
                        } else {
                            MusicManager.player?.resume()
                            (adapter.data[position] as BatteryChargingVoiceBean.Result.MyList).isPlay =
                                true
                            batteryAdapter.notifyDataSetChanged()
                        }
                    } else {
                        // Example: item 0 is playing and item 3 is tapped. All flags are cleared,
                        // item 3 is set to playing, and its mp3Url is passed to play.
                        for (i in adapter.data.indices) {
                            (adapter.data[i] as BatteryChargingVoiceBean.Result.MyList).isPlay = false
                        }
                        (adapter.data[position] as BatteryChargingVoiceBean.Result.MyList).isPlay =
                            true
                        batteryAdapter.notifyDataSetChanged()
                        MusicManager.player
                            ?.play((adapter.data[position] as BatteryChargingVoiceBean.Result.MyList).mp3Url)
                    }
                    // Set after both branches, so a second tap on the same item toggles it instead
                    // of restarting it.
                    selectedPosition = position
                }

                R.id.tvUse -> {
                    // Stores the URL under this type's key, then leaves only this item marked in
                    // use.
                    saveUrl((adapter.data[position] as BatteryChargingVoiceBean.Result.MyList).mp3Url)
                    mViewModel.usingDefault.value = false
                    for (i in batteryAdapter.data.indices) {
                        batteryAdapter.data[i].isUse =
                            false
                    }
                    (adapter.data[position] as BatteryChargingVoiceBean.Result.MyList).isUse =
                        true
                    batteryAdapter.notifyDataSetChanged()
                }

                R.id.ivFavorite -> {
                    // Flips the stored flag, then reads it back to choose +1 or -1. Example: num1
                    // 10, not a favourite, so the flag becomes true and num1 11; another tap gives
                    // false and 10.
                    SpHelper.putBoolean(
                        (adapter.data[position] as BatteryChargingVoiceBean.Result.MyList).mp3Url,
                        !SpHelper.getBoolean((adapter.data[position] as BatteryChargingVoiceBean.Result.MyList).mp3Url)
                    )
                    if (SpHelper.getBoolean((adapter.data[position] as BatteryChargingVoiceBean.Result.MyList).mp3Url)) {
                        (adapter.data[position] as BatteryChargingVoiceBean.Result.MyList).num1 += 1
                        (adapter.data[position] as BatteryChargingVoiceBean.Result.MyList).isFavorite =
                            true
                    } else {
                        (adapter.data[position] as BatteryChargingVoiceBean.Result.MyList).num1 -= 1
                        (adapter.data[position] as BatteryChargingVoiceBean.Result.MyList).isFavorite =
                            false
                    }
                    batteryAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Null or empty means nothing is saved, and initView treats both as using the default sound.
     */
    private fun getCurrentUrl(): String? {
        return when (type) {
            1 -> {
                SpHelper.getString("BATTERY_CONNECTION_URL")
            }

            2 -> {
                SpHelper.getString("BATTERY_DISCONNECT_URL")
            }

            else -> {
                SpHelper.getString("BATTERY_FULL_CHARGING_URL")
            }
        }
    }

    /**
     * Only types 1 to 3 write a value; any other type leaves SpHelper unchanged.
     */
    private fun saveUrl(url: String) {
        when (type) {
            1 -> {
                SpHelper.putString("BATTERY_CONNECTION_URL", url)
            }

            2 -> {
                SpHelper.putString("BATTERY_DISCONNECT_URL", url)
            }

            3 -> {
                SpHelper.putString("BATTERY_FULL_CHARGING_URL", url)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun resetPlayState() {
        for (i in batteryAdapter.data.indices) {
            batteryAdapter.data[i].isPlay =
                false
        }
        batteryAdapter.notifyDataSetChanged()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The player is reached through MusicManager, not through this page, so it is paused here
        // so a preview stops when the view goes.
        MusicManager.player?.pause()
    }

    override fun onPause() {
        super.onPause()
        // Clearing selectedPosition makes the next play tap call play rather than resume on a
        // player this page may no longer own.
        resetPlayState()
        selectedPosition = -1
    }

    override fun onResume() {
        super.onResume()
        // Covers an empty first result, since initData requests the list only once.
        if (batteryAdapter.data.size <= 0) {
            mViewModel.requestBatteryVoice()
        }
    }

    inner class DetailClickProxy {
        @SuppressLint("NotifyDataSetChanged")
        fun onUseDefaultClick() {//使用默认铃声
            // An empty URL is what initView reads as the default sound. Every isUse flag is
            // cleared, so no list item shows as in use.
            saveUrl("")
            mViewModel.usingDefault.value = true
            for (i in batteryAdapter.data.indices) {
                batteryAdapter.data[i].isUse = false
            }
            batteryAdapter.notifyDataSetChanged()
        }
    }
}
