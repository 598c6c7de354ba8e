/*
 * Offers a background-music switch and a link to the activity rules. The switch state is stored in
 * SpHelper under "KEY_OPEN_ANSWER_MUSIC" and defaults to on; the binding's musicOn only mirrors
 * it. Each toggle flips the stored value and calls play or stop on the optional listener. The
 * rules entry closes the dialog and opens the link from the home data in WebViewActivity.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSetupBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import unnamed.SpHelper

@SuppressLint("ViewConstructor")
class SetupDialog(
    context: Context,
    private val viewModel: AnswerHomeViewModel?,
    private val listener: SetupMusicListener?
) : BaseCenterPopupView(context) {

    private var binding: DialogSetupBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_setup
    }

    override fun initView() {
        super.initView()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.click = SetupClickHandler()
        binding?.let {

            it.musicOn = SpHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        }

    }

    inner class SetupClickHandler {

        fun close() {
            dismiss()
        }

        fun onMusicToggle() {
            binding?.let {
                // The stored value, not the view, decides the new state: a stored true becomes
                // false, musicOn shows off and the listener is told to stop.
                val isOpen = SpHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
                it.musicOn = !isOpen
                SpHelper.putBoolean("KEY_OPEN_ANSWER_MUSIC", !isOpen)
                if (!isOpen) {
                    listener?.play()
                } else {
                    listener?.stop()
                }
            }
        }

        fun onRulesClick() {
            // The dialog closes first, whether or not a link exists.
            dismiss()


            val rulesUrl =
                    viewModel?.answerHomeLiveData?.value?.data?.ctivity_rules_link

            // A null or empty rules link shows "暂无链接" instead of opening WebViewActivity.
            if (!TextUtils.isEmpty(rulesUrl)) {
                val intent = Intent(context, WebViewActivity::class.java).apply {
                    this.putExtras(
                        bundleOf(
                            "web_url" to rulesUrl,
                            "web_titlebar_bg_is_alpha" to true
                        )
                    )
                }
                context.startActivity(intent)
            } else {
                ToastUtils.show("暂无链接")
            }

        }


    }

    /**
     * Implemented by the caller: play runs when the switch turns on and stop when it turns off,
     * and with a null listener a toggle only changes the stored flag.
     */
    interface SetupMusicListener {
        fun play()    //播放

        fun stop()    //暂停
    }
}
