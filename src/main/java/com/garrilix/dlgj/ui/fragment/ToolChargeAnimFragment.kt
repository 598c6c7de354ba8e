/*
 * Shows a full-screen charging animation over the lock screen. It loops a stored video through a
 * pooled player and closes the activity when the battery reports discharging, when playback ends
 * or when playback fails. EventBus registration spans onCreate to onDestroy, so battery events
 * still arrive while the fragment is stopped. The screen is kept on only between onResume and
 * onPause. The player is released in onStop, but only when the activity is leaving or being
 * recreated.
 */
package com.garrilix.dlgj.ui.fragment

import android.os.BatteryManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.dlgj.databinding.FragmentToolChargeAnimBinding
import com.garrilix.dlgj.player.PooledPlayer
import com.garrilix.dlgj.viewmodel.ToolMainViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.utils.BatteryUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Logger
import unnamed.SpHelper
import unnamed.WindowUtils

class ToolChargeAnimFragment : BaseDbFragment<ToolMainViewModel, FragmentToolChargeAnimBinding>(), Player.Listener {

    /**
     * Obtained when the fragment is constructed, with the application context rather than the
     * activity.
     */
    private var player: PooledPlayer = PooledPlayer.obtain(AppConfig.mApp)

    override fun initView(savedInstanceState: Bundle?) {
        // These two flags let the window appear over the keyguard and dismiss it.
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        // Passing the same flag as both value and mask turns hardware acceleration on without
        // touching the other flags.
        mActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        WindowUtils.hideStatusBar(mActivity)
        initPlayer()
    }

    /**
     * MAIN_ORDERED delivers on the main thread, and events are always queued, even when posted
     * from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBatteryChangeEvent(event: BatteryChangeEvent?) {
        Logger.d("BatteryChanging", "onBatteryChangeEvent ---- ")
        event ?: return
        // Guards against events that arrive after the view is gone, since registration outlives
        // the view.
        if (isPageDestroyed()) return
        if (event.isBatteryChanging) {
            Logger.i("BatteryChanging", "getStatus==" + event.status + "PowerUtil.getLevel==" + BatteryUtils.getBatteryLevel(mActivity))
            // Only a discharging report closes the screen; charging and any other status leave the
            // animation running.
            if (event.status == BatteryManager.BATTERY_STATUS_CHARGING) {

            } else if (event.status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                if (!mActivity.isDestroyed && !mActivity.isFinishing) {
                    mActivity.finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the screen is held on only while this page is in front.
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when(playbackState) {
            // The surface is shown only once the player is ready; other states leave its
            // visibility as it is.
            Player.STATE_READY -> {
                mDatabind.surfaceView.visibility = View.VISIBLE
            }
            Player.STATE_ENDED -> {
                mActivity.finish()
            }
        }
    }

    /**
     * Any playback error closes the activity rather than leaving a blank screen.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        mActivity.finish()
    }

    override fun onResume() {
        super.onResume()
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        // Releases only when the activity is going away or being recreated (a rotation gives the
        // new fragment its own player), so a plain stop such as the screen turning off keeps the
        // player.
        if (mActivity.isFinishing || mActivity.isDestroyed || mActivity.isChangingConfigurations) {
            player.release()
        }
    }

    private fun initPlayer() {
        // With no stored file path, the player is never given a surface, source or listener, so
        // none of the playback callbacks fire. The volume below is still set.
        val videoFilePath = SpHelper.getString("KEY_BATTERY_CHARGE_ANIM_FILE", "")
        val connectionUrl = SpHelper.getString("BATTERY_CONNECTION_URL", "")

        if(!TextUtils.isEmpty(videoFilePath)){
            // The surface and listener are attached before prepare, so the first frame and the
            // READY callback are not missed.
            player.setVideoSurfaceView(mDatabind.surfaceView)
            player.setRepeatMode(Player.REPEAT_MODE_ONE)
            player.addListener(this)
            player.setSource(videoFilePath)
            player.prepare()
            player.play()
        }

        // A stored connection URL mutes the animation; without one it plays at full volume.
        if (TextUtils.isEmpty(connectionUrl)) {
            player.setVolume(1.0f)
        } else {
            player.setVolume(0.0f)
        }

    }

}
