package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.event.EventConstants
import com.garrilix.common.network.ApiRequest
import com.garrilix.common.network.ApiResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback
import unnamed.WxAuthHelper

/** The wallet: balance and rules, the two-step withdraw and the checks it asks for. */
class UserWalletViewModel : BaseViewModel() {
    val withdrawInfo = MutableLiveData<ApiResponse<AnswerWithdrawBean.Result>>()
    val withdrawResult = MutableLiveData<AnswerWithdrawBean.WithdrawResult?>()

    /** The server's message when the last withdraw step failed. */
    var withdrawError: String? = null
    val applyChallengeResult = MutableLiveData<String?>()
    val takeFreeEnergyResult = MutableLiveData<TakeLivesBean.Result?>()
    val bindWxResult = MutableLiveData<Boolean>()
    val phoneAuthFinishResult = MutableLiveData<Boolean>()
    val yiDunVerifyResult = MutableLiveData<AnswerWithdrawBean.CaptchaResult>()
    val yiDunVerifyError = MutableLiveData<AnswerWithdrawBean.CaptchaResult?>()

    fun getWithdrawInfo() = answerPage("withdrawInfo", AnswerWithdrawBean.Result::class.java, withdrawInfo)

    /** step "1" checks the rule, "2" withdraws; type "1" WeChat, "2" Alipay. */
    fun requestWithdraw(step: String, withdrawId: String, type: String) = ApiRequest.call("answer/requestWithdraw",
        mapOf("step" to step, "withdraw_id" to withdrawId, "type" to type), AnswerWithdrawBean.WithdrawResult::class.java,
        object : ResultCallback<AnswerWithdrawBean.WithdrawResult?> {
            override fun onSuccess(t: AnswerWithdrawBean.WithdrawResult?, code: Int) {
                withdrawError = null
                withdrawResult.value = t
            }

            override fun onFailure(msg: String, code: Int) {
                withdrawError = msg
                withdrawResult.value = null
            }
        })

    /** Signs up for the limited-time challenge; "1" when signed up. */
    fun applyChallenge() = answerCall<String>("applyChallenge") { applyChallengeResult.value = it }

    fun takeFreeEnergy() = answerCall<TakeLivesBean.Result>("takeLives") { takeFreeEnergyResult.value = it }

    /** Starts the WeChat authorization; its code comes back as a BindWXEvent for the wallet. */
    fun startWxAuth(activity: Activity) = WxAuthHelper.authorize(activity, EventConstants.WALLET_POSITION)

    fun bindWx(code: String?) = answerCall<Boolean>("bindWx", mapOf("code" to code)) { bindWxResult.value = it == true }

    /** Checks the phone by the one-tap login's token. */
    fun verifyPhone(token: String, secret: String) =
        answerCall<Boolean>("verifyPhone", mapOf("token" to token, "secret" to secret)) { phoneAuthFinishResult.value = it == true }

    fun verifyCaptcha(validate: String, captchaId: String) =
        answerCall<AnswerWithdrawBean.CaptchaResult>("verifyCaptcha", mapOf("validate" to validate, "captcha_id" to captchaId)) {
            if (it?.result == true) yiDunVerifyResult.value = it else yiDunVerifyError.value = it
        }

    fun reportCaptchaFailed() = answerCall<AnswerWithdrawBean.CaptchaResult>("reportCaptchaFailed") { yiDunVerifyError.value = it }
}
