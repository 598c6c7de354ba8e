/*
 * Runs one withdrawal flow from loaded withdraw info to the success popup. It picks the payout
 * channel, has the user bind that channel, pass a captcha and a phone check, then requests the
 * withdrawal. Every model and bind helper is built with this presenter as its callback. Each
 * finished step clears a flag on the stored HomeWithdrawMoneyInfo and reruns handleWithdrawInfo,
 * so the same object is checked again until no step is left. loadWithdrawInfo must succeed first,
 * because the resume methods do nothing while withdrawInfo is null.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.WalkGuideEvent
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.dialogk.KNewTxSuccessDialog
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.model.HomeModel
import com.garrilix.walk.home.model.WithdrawModel
import com.garrilix.walk.home.model.WithdrawRecordModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus

import unnamed.AccountCallback
import unnamed.ActivityUtils
import unnamed.AuthManager
import unnamed.AlipayBindModel
import unnamed.BindCallback
import unnamed.BindPresenter
import unnamed.DimenUtils
import unnamed.Logger
import unnamed.ResultCallback
import unnamed.UserManager
import unnamed.WalletPresenter

/**
 * The callback lambda gets 0 when phone verification is still required, and 1 after a failed
 * captcha or a failed bind.
 */
class HongBaoTxPresenter(private val activity: Activity, private val callback: (Int) -> Unit) :
    ResultCallback<Any>, BindCallback, AccountCallback {

    private val tag = "HongBaoTxPresenter"
    private val homeModel = HomeModel(this)
    private var bindPresenter = BindPresenter(activity, this)
    private var walletPresenter = WalletPresenter(activity, this)
    private val withdrawModel = WithdrawModel(this)
    private val captchaModel = WithdrawRecordModel(this)
    private val alipayBindModel = AlipayBindModel(this)
    private var captchaListener: CaptchaListener? = null
    /**
     * Holds the info for the pass in progress. Resume callbacks change its flags in place and run
     * it through handleWithdrawInfo again.
     */
    private var withdrawInfo: HomeWithdrawMoneyInfo? = null

    // 1：微信提现，2：支付宝提现
    private var txType = 1

    /**
     * The lambda passed here opens MessageAuthActivity, the same screen verifyPhone falls back to.
     */
    init {
        AuthManager.getInstance().init(activity) {
            navigateToMessageAuth("", "")
        }
    }

    /**
     * A null result or a dead activity shows nothing. Closing the popup posts a RefreshHomeEvent
     * for the home main position.
     */
    private fun showTxSuccessDialog(result: WithdrawResult?) {
        if (!ActivityUtils.isAlive(activity)) return
        result?.let {
            val builder = XPopup.Builder(activity).apply {
                popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                enableDrag(false)
                dismissOnBackPressed(false)
                isDestroyOnDismiss(true)
                hasBlurBg(false)
                hasStatusBarShadow(false)
                dismissOnTouchOutside(false)
                // The popup is the screen width less 40 dp. Back and outside taps cannot dismiss
                // it, so it only closes through its own action.
                popupWidth(ScreenUtils.getScreenWidth(activity) - DimenUtils.dpToPx(40))
            }
            val view: BasePopupView = KNewTxSuccessDialog(activity, it) {
                EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
            }
            builder.asCustom(view)
            view.show()
        }
    }

    private fun handleWithdrawInfo(info: HomeWithdrawMoneyInfo?) {
        if (info == null) return

        // The channel is worked out again on every pass. For example, money 0.2 gives channel 2
        // even when WeChat is bound. Money 1.0 with only Alipay bound gives 2. Money 1.0 with
        // nothing bound gives 1, and after the WeChat bind the next pass gives 1 again.
        when {
            info.money < 0.3 -> {
                info.txType = 2
            }

            info.isBind_ali && !info.isBind_wx -> {
                info.txType = 2
            }

            else -> {
                info.txType = 1
            }
        }

        // txType is kept so that onSuccess can stamp the chosen channel onto the WithdrawResult.
        txType = info.txType
        withdrawInfo = info
        // If the chosen channel is not bound, binding starts and this pass ends. onWechatBound or
        // onAliBound resumes it.
        when (info.txType) {
            1 -> {
                if (!info.isBind_wx) {
                    AppConfig.setLeavingApp(true)
                    bindPresenter.startBind("HongBaoTxPresenter")
                    return
                }
            }

            2 -> {
                if (!info.isBind_ali) {
                    AppConfig.setLeavingApp(true)
                    walletPresenter.showBindPrompt()
                    return
                }
            }

            else -> {}
        }
        // 依次处理滑动验证码、手机号验证，都通过后发起提现
        if (info.isIs_verify_captcha) {
            // Only the captcha runs on this pass. A server-confirmed result clears
            // isIs_verify_captcha and re-enters, and that reaches the phone check.
            verifyCaptcha(info)
        } else {
            // The flow waits here until onPhoneVerified clears the phone flag.
            if (info.isIs_verify_phone) {
                callback.invoke(0)
                return
            }
            // The amount is sent as the Double's text (0.5 becomes "0.5") and the channel as "1"
            // or "2".
            requestWithdraw(info.money.toString(), info.txType.toString())
        }

    }

    private fun verifyCaptcha(info: HomeWithdrawMoneyInfo) {
        AppConfig.setLeavingApp(true)
        // The listener is built once; it submits the captcha_id of the info last stored, the one
        // the captcha is shown for.
        if (captchaListener == null) {
            // onClose and onError only post the guide event. The withdrawal goes on only through
            // onValidate.
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    postRefreshEvent()
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            Logger.d(tag, "YiDunVerify onClose 用户关闭验证码 ")
                        }

                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> Logger.d(
                            tag,
                            "YiDunVerify onClose 校验通过，流程自动关闭 "
                        )

                        Captcha.CloseType.TIP_CLOSE -> Logger.d(
                            tag, "YiDunVerify onClose loading关闭"
                        )

                        else -> {}
                    }
                }

                override fun onError(code: Int, msg: String) {
                    postRefreshEvent()
                    Logger.d(tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    Logger.d(tag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.d(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token goes to the server for checking. An empty one
                    // asks captchaModel for a new captcha instead.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(tag, "YiDunVerify 验证成功 ")
                        submitCaptchaValidate(validate, withdrawInfo?.captcha_id ?: "")
                    } else {
                        postRefreshEvent()
                        Logger.d(tag, "YiDunVerify 验证失败 ")
                        startCaptchaVerify()
                    }
                }

            }
        }
        // With an empty captcha_id no captcha is shown, and the flow does not move past this step.
        if (!TextUtils.isEmpty(info.captcha_id)) {
            val captchaId = info.captcha_id ?: ""
            // Only a verify_mode equal to MODE_CAPTCHA's text picks the visible captcha. Null or
            // any other value picks the no-sense mode.
            val isModeCaptcha =
                CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == info.verify_mode
            Logger.d(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val captchaConfiguration =
                CaptchaConfiguration.Builder().captchaId(captchaId).mode(
                    if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                )
                    .listener(captchaListener).timeout(10000).debug(AppConfig.isDebug()).build(activity)
            // The configuration is rebuilt on each call and reuses the single listener.
            Captcha.getInstance().init(captchaConfiguration).validate()
        }
    }

    /**
     * Posts WalkGuideEvent(true) only when GuideMainUtils says the main guide should show. It is
     * called on captcha close, error and empty validation.
     */
    private fun postRefreshEvent() {
        if (GuideMainUtils.shouldShowMainGuide()) {
            EventBus.getDefault().post(WalkGuideEvent(true))
        }
    }

    fun getActivity(): Activity {
        return activity
    }

    /**
     * A non-empty phone and code go straight to the account bind. If either is empty,
     * MessageAuthActivity opens instead.
     */
    fun verifyPhone() {
        AuthManager.getInstance().fetchToken { phone, vCode ->
            if (phone.isNotEmpty() && vCode.isNotEmpty()) {
                bindAccount(phone, vCode)
                return@fetchToken
            }
            navigateToMessageAuth("", "")
        }
    }

    /**
     * A failed captcha check also tells the host with 1. Other failures only show the server
     * message, and nothing when it is null.
     */
    override fun onFailure(msg: String?, action: Int) {
        when (action) {
            captchaModel.captchaCode -> {
                ToastUtils.show("验证失败，请重新验证!")
                callback.invoke(1)
            }

            else -> {
                msg?.let { ToastUtils.show(it) }
            }
        }
    }

    /**
     * The action code tells which model produced the result.
     */
    override fun onSuccess(obj: Any?, action: Int) {
        // Results that arrive after the activity has died are dropped, so no dialog or flow step
        // runs on a dead screen.
        if (!ActivityUtils.isAlive(activity)) return

        when (action) {
            homeModel.infoCode -> {
                if (obj is HomeWithdrawMoneyInfo) {
                    handleWithdrawInfo(obj)
                }
            }

            withdrawModel.withdrawCode -> {
                if (obj is WithdrawResult) {
                    // The calendar reminder is always switched off for this popup.
                    obj.payType = txType
                    obj.isShowCalendarRemind = false
                    showTxSuccessDialog(obj)
                }
            }

            captchaModel.captchaCode -> {
                if (obj is YiDunVerifyBean) {
                    // A rejected result shows the same toast and signal 1 as a failed network call
                    // in onFailure.
                    if (obj.isResult) {
                        if (withdrawInfo != null) {
                            withdrawInfo?.isIs_verify_captcha = false
                            handleWithdrawInfo(withdrawInfo)
                        }
                    } else {
                        ToastUtils.show("验证失败，请重新验证!")
                        callback.invoke(1)
                    }
                }

            }

            // Any non-null bind response counts as a passed phone check.
            alipayBindModel.bindCode -> {
                if (obj != null) {
                    onPhoneVerified()
                }
            }
        }
    }

    fun submitCaptchaValidate(validate: String, captcha_id: String) {
        captchaModel.submitCaptcha(validate, captcha_id)
    }

    fun requestBindAccount(phone: String?, vCode: String?) {
        alipayBindModel.bindAccount(UserManager.getInstance().userId, phone, vCode)
    }

    fun submitVerifyCode(code: String) {
        bindPresenter.submitVerifyCode(code)
    }

    /**
     * Both extra arguments are ignored. The auth screen only gets the "position" extra naming this
     * presenter.
     */
    override fun navigateToMessageAuth(extra1: String?, extra2: String?) {
        if (!ActivityUtils.isAlive(activity)) return
        val intent = Intent(activity, MessageAuthActivity::class.java)
        intent.putExtra("position", "HongBaoTxPresenter")
        activity.startActivity(intent)
    }

    fun requestWithdraw(money: String?, type: String?) {
        // An empty amount or channel sends no request.
        if (TextUtils.isEmpty(money) || TextUtils.isEmpty(type)) return
        withdrawModel.requestWithdraw(UserManager.getInstance().userId, money, type)
    }

    fun loadWithdrawInfo() {
        homeModel.loadInfo()
    }

    fun startCaptchaVerify() {
        captchaModel.requestCaptcha()
    }

    /**
     * Marks WeChat as bound on the stored info and runs the flow again. The channel rules then
     * keep channel 1.
     */
    override fun onWechatBound(bean: WechatBean?) {
        if (withdrawInfo != null) {
            withdrawInfo?.isBind_wx = true
            handleWithdrawInfo(withdrawInfo)
        }
    }

    /**
     * Clears the phone flag so that the next pass reaches requestWithdraw.
     */
    fun onPhoneVerified() {
        if (withdrawInfo != null) {
            withdrawInfo?.isIs_verify_phone = false
            handleWithdrawInfo(withdrawInfo)
        }
    }

    /**
     * AccountCallback hook, forwarded to the Alipay bind model with the current user id.
     */
    override fun bindAccount(phone: String?, vCode: String?) {
        requestBindAccount(phone, vCode)
    }

    /**
     * Alipay and WeChat bind failures are handled the same way: a toast, then signal 1 to the
     * host.
     */
    override fun onAliBindFailed(errors: String?) {
        ToastUtils.show("绑定失败，请稍后再试！")
        callback.invoke(1)
    }

    override fun onWxBindFailed(errors: String?) {
        ToastUtils.show("绑定失败，请稍后再试！")
        callback.invoke(1)
    }

    /**
     * Marks Alipay as bound and runs the flow again, which goes on to the captcha or the phone
     * check.
     */
    override fun onAliBound() {
        if (withdrawInfo != null) {
            withdrawInfo?.isBind_ali = true
            handleWithdrawInfo(withdrawInfo)
        }
    }
}
