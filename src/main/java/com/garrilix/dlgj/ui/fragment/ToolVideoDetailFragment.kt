/*
 * Plays one video item inside a list of video pages, sharing a PreloadController with the other
 * pages. newInstance sets position, data and controller on fields, and initView uses them to build
 * a ListVideoPlayer on the binding's surface view, so newInstance must run before the view is
 * created. The observers turn the app-wide sound state into mute and the page's own sound flag
 * into setSoundOn. The Player.Listener callbacks keep pausedLiveData in step with actual playback.
 * The click handlers open a ring-setting dialog, or store the video url as the battery charging
 * animation and show a success toast.
 */
package com.garrilix.dlgj.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.garrilix.common.app.appViewModel
import com.garrilix.common.model.callshow.VideoTypeListBean.Result.Data.Data_2
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.dlgj.R
import com.garrilix.dlgj.databinding.ToolFragmentVideoDetailBinding
import com.garrilix.dlgj.player.ListVideoPlayer
import com.garrilix.dlgj.player.PreloadController
import com.garrilix.dlgj.ui.dialog.VideoRingDialog
import com.garrilix.dlgj.viewmodel.ToolVideoDetailViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import unnamed.SpHelper

class ToolVideoDetailFragment : BaseDbFragment<ToolVideoDetailViewModel, ToolFragmentVideoDetailBinding>(), Player.Listener {

    companion object{
        /**
         * The values are set on fields, not on fragment arguments. If the system recreates the
         * fragment through its default constructor, control stays null and initView builds no
         * player.
         */
        fun newInstance(
            position: Int,
            data: Data_2?,
            control: PreloadController) : Fragment{
            val fragment = ToolVideoDetailFragment()
            fragment.control = control
            fragment.position = position
            // A null item is replaced by an empty Data_2, so videoData is never null after
            // newInstance.
            fragment.videoData = data ?: Data_2()
            return fragment
        }
    }


    private var videoPlayer: ListVideoPlayer? = null
    private var control: PreloadController? = null
    private var videoData: Data_2? = null
    /**
     * Stays -1 until newInstance sets it.
     */
    private var position: Int = -1

    /**
     * Inflates a custom toast layout. Its text and icon depend on result: the success or the fail
     * variant.
     */
    private fun showResultDialog(result:Boolean){
        val view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_toast_result, null)
        if (result){
            view.findViewById<TextView>(R.id.hintTv).text = "设置成功"
            view.findViewById<ImageView>(R.id.hintIv).setImageResource(R.mipmap.icon_setting_success)
        }else{
            view.findViewById<TextView>(R.id.hintTv).text = "下载失败"
            view.findViewById<ImageView>(R.id.hintIv).setImageResource(R.mipmap.icon_setting_fail)
        }
        ToastUtils.showCustom(mActivity,view)
    }

    inner class ProxyClick{

        fun toggleSound(soundOn:Boolean){
            // Calls keyed by this class name are ignored if they come within 500 ms of the last
            // one.
            if (!ClickUtils.canClick(ProxyClick::class.java.name, 500)) {
                return
            }
            mViewModel.soundOnLiveData.value = soundOn
        }

        fun toSetSound(){
           // If the item has no ring_url, no dialog is shown.
           val url = videoData?.ring_url ?: return
            val builder = XPopup.Builder(activity)
             val dialog = VideoRingDialog(mActivity, url) {
            }
            builder.asCustom(dialog)
            dialog.show()

        }

        fun applyBatteryAnim() {
            if (!ClickUtils.canClick()) return
            // Stores an empty string when the url is missing. The success dialog is shown either
            // way.
            SpHelper.putString("KEY_BATTERY_CHARGE_ANIM_FILE",videoData?.url?:"")
          showResultDialog(true)
        }
    }



    override fun createObserver() {
        super.createObserver()
        // Only an explicit false mutes the player; true or null unmutes it.
        appViewModel.soundState().observeInFragment(this) {
            videoPlayer?.setMuted(it == false)
        }

        // Observed with the fragment, not viewLifecycleOwner, as the lifecycle owner.
        mViewModel.soundOnLiveData.observe(this){
            videoPlayer?.setSoundOn(it==true)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.proxyClick = ProxyClick()
        if (control != null && videoData != null) {
            // The preview image is loaded only when the controller is disabled and this is not the
            // first page.
            if (!control!!.isEnabled && position != 0) {
                Glide.with(mDatabind.ivPlay).load(videoData!!.pvurl).into(mDatabind.ivPlay)
            }
            mViewModel.titleText.value=videoData!!.nm
            // The description is store_num followed by a "w" suffix.
            mViewModel.descriptionText.value="${videoData!!.store_num}w"
            val params = ListVideoPlayer.Params(position, mDatabind.videoSurfaceView, videoData!!.url)
            val player = ListVideoPlayer(this, control!!, params)
            player.addPlayerListener(this)
            // Reads the current app-wide sound state once, so the player starts muted or unmuted
            // before the observer delivers a value.
            player.setMuted(appViewModel.soundState().value == false)
            videoPlayer = player
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // The page is marked paused only when both the player and the callback report not playing.
        // Any other combination clears an earlier paused flag.
        if (videoPlayer?.isPlaying() == false && !isPlaying) {
            mViewModel.pausedLiveData.value = true
        } else if (mViewModel.pausedLiveData.value == true) {
            mViewModel.pausedLiveData.value = false
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        // Reaching STATE_READY, for example after buffering, clears a paused flag.
        if (Player.STATE_READY == state && mViewModel.pausedLiveData.value == true) {
            mViewModel.pausedLiveData.value = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume turns the page's sound flag back on, and the observer passes this to
        // setSoundOn(true).
        mViewModel.soundOnLiveData.value = true
    }



    override fun onDestroyView() {
        super.onDestroyView()

    }
}
