/*
 * Binds a phone number to the account with an SMS code; the phone and code values live in
 * AnswerHomeViewModel, and SecurityClickHandler checks them before calling it. Asking for a code
 * hides the button behind a status label and calls sendCode. The sendCodeLiveData observer then
 * either starts a 60-second countdown in that label or brings the button back. Submitting checks
 * the phone and code again, hides the keyboard and calls bindPhone. Only one CountDownTimer is
 * kept, and starting a new one cancels the old one.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.KeyboardUtils
import com.garrilix.common.utils.PhoneUtils
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * The view takes an Activity and a view model instead of the standard view constructors, so it can
 * only be built in code, and the lint check for that is suppressed.
 */
@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(mActivity: Activity, mVm: AnswerHomeViewModel) :
    BaseCenterPopupView(mActivity) {

    private val activity: Activity
    private val viewModel: AnswerHomeViewModel
    /**
     * Holds at most one timer, which startCountDown replaces and onDestroy cancels.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Null until initView binds the inflated layout, which is why every access uses a safe call.
     */
    private var binding: DialogSecurityVerificationBinding? = null

    init {
        activity = mActivity
        viewModel = mVm
    }

    private fun observeViewModel() {
        viewModel.sendCodeLiveData.observe(this) { result ->
            if (result != null) {
                ToastUtils.show("获取成功")
                startCountDown()
            } else {
                // Sending failed: show the "get code" button again
                binding?.stvGetCode?.visible()
                binding?.tvCountDownNum?.gone()
            }
        }

    }

    private fun startCountDown() {
        cancelCountDown()
        countDownTimer = object : CountDownTimer(60 * 1000, 1 * 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 42,700 ms left shows as "42S".
                binding?.tvCountDownNum?.text = "${millisUntilFinished / 1000}S"
            }

            override fun onFinish() {
                cancelCountDown()
                binding?.tvCountDownNum?.gone()
                binding?.stvGetCode?.visible()
            }
        }
        countDownTimer?.start()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_security_verification
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    // The dialog is kept and shown again after a dismiss, so a running countdown carries on
    // until the dialog ends with its activity.
    override fun onDestroy() {
        cancelCountDown()
        super.onDestroy()
    }

    override fun initView() {
        super.initView()
        observeViewModel()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.click = SecurityClickHandler()
        binding?.viewModel = viewModel

    }

    inner class SecurityClickHandler {
        fun close() {
            dismiss()
        }

        fun onGetCode(view: View) {

            // The handler goes on only when ClickUtils.canClick() returns true.
            if (!ClickUtils.canClick()) {
                return
            }

            val phone = viewModel.phoneLiveData.value

            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("手机号不正确")
                return
            }

            if (!PhoneUtils.isPhoneNumber(phone ?: "")) {
                ToastUtils.show("手机号不正确")

                return
            }
            binding?.let {
                // The button is swapped for the status label before the request, so a second tap
                // cannot start another request while one is pending.
                it.tvCountDownNum.text = "获取中"
                it.tvCountDownNum.visible()
                it.stvGetCode.gone()
            }

            // The elvis only satisfies the nullable type, because the checks above already
            // returned on a null or empty phone.
            viewModel.sendCode(phone ?: "")
        }

        fun onSubmit() {

            if (!ClickUtils.canClick()) {
                return
            }

            val phone = viewModel.phoneLiveData.value

            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("手机号不正确")
                return
            }

            if (!PhoneUtils.isPhoneNumber(phone ?: "")) {
                ToastUtils.show("手机号不正确")

                return
            }
            // The code is only checked for being empty here, not for its length or its digits.
            if (TextUtils.isEmpty(viewModel.codeLiveData.value)) {
                ToastUtils.show("短信验证码不能为空")
                return
            }
            KeyboardUtils.hideSoftInput(activity)
            viewModel.bindPhone(phone ?: "", viewModel.codeLiveData.value ?: "")

        }

    }
}
