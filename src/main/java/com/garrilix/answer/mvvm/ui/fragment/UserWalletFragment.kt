/*
 * Runs the wallet screen: it asks the view model for withdraw info, shows the balance, level text
 * and withdraw rules, and reacts to taps on each rule's status button. Status 1 opens the
 * answering flow. Status 2 starts a withdrawal chain: balance check, Alipay or WeChat binding,
 * optional phone verification, a first request sent as "1", then a reward ad or captcha, and a
 * second request sent as "2" that shows the result dialog. LiveData observers, EventBus
 * subscribers and the Alipay callbacks each resume this chain. They share selectedRule,
 * selectedPosition, withdrawType, withdrawFlag and needReload. EventBus registration happens in
 * initView and ends in onDestroyView.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garrilix.ad.msdk.presenter.RewardSinglePresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.EventConstants
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.network.BindResultListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.RouterUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

import me.hgj.jetpackmvvm.ext.view.gone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AuthManager
import unnamed.DimenUtils
import unnamed.Logger
import unnamed.PaddingUtils
import unnamed.PayBindCallback
import unnamed.PayHelper
import unnamed.StatusBarUtils
import unnamed.onClick

/**
 * 钱包Fragment
 *
 */
class UserWalletFragment : BaseVmDbFragment<UserWalletViewModel, FragmentUserWalletBinding>() , BindResultListener, PayBindCallback {

    companion object {
        /**
         * Used as the log tag by the captcha listener.
         */
        val TAG: String = UserWalletFragment::class.java.simpleName
    }

    /**
     * Created on the first showRewardAd call and reused after that.
     */
    private var adPresenter: RewardSinglePresenter? = null

    /**
     * Built once by showEnergyOverDialog; later calls show the same instance again.
     */
    private var energyOverPopup: BasePopupView? = null

    /**
     * Latest data from the withdrawInfo LiveData. Later checks read bind_wx, bind_zfb and
     * bmCgStatus from it, and the code patches those fields locally, so a new attempt sees the
     * changed state before the next reload.
     */
    private var withdrawInfo: AnswerWithdrawBean.Result? = null

    /**
     * Set before the user leaves the page (goAnswer, withdraw success). onResume then reloads once
     * and clears it.
     */
    private var needReload: Boolean = false

    /**
     * False means the next requestWithdraw is stage "1" and the next result is a first-stage
     * reply. It becomes true when that reply is non-null, so the following request is "2" and its
     * result is final. Each status-2 tap resets it.
     */
    private var withdrawFlag = false

    /**
     * Created in initView with this fragment as PayBindCallback, so Alipay binding results arrive
     * in onBindAlipaySuccess and onBindAlipayFailed.
     */
    private var payHelper: PayHelper? = null

    private var captchaListener: CaptchaListener? = null

    private var limitedActivityPopup: BasePopupView? = null

    /**
     * The rule being withdrawn. The chain reads jlsp_num, is_verify_captcha and is_verify_phone
     * from it and clears each flag locally once that step passes, so a retry skips finished steps.
     */
    private var selectedRule: AnswerWithdrawBean.Result.Rule_list? = null

    private val withdrawTaskAdapter by lazy {
        WithdrawTaskAdapter()
    }

    /**
     * Adapter index of selectedRule, -1 until the first status-2 tap. Flags are cleared through
     * getItem(selectedPosition) too, so the list item stays in step with selectedRule.
     */
    private var selectedPosition = -1

    /**
     * 2 for Alipay, 1 for WeChat, as chosen in attemptWithdraw. It is sent with each withdraw
     * request and passed to WithdrawAccountDialog. It stays -1 until the first attempt.
     */
    private var withdrawType = -1

    @SuppressLint("UseRequireInsteadOfGet")
    override fun createObserver() {
        mViewModel.withdrawInfo.observe(this, Observer {
            // The status is bound and the refresh spinner stopped before the null check, so the
            // layout reflects every emission, including failures.
            mDatabind.status = it
            mDatabind.refreshLayout.isRefreshing = false
            if (isPageDestroyed() || it == null) {
                return@Observer
            }
            withdrawInfo = it.data
            // The balance is written for any status, because data is read before the status
            // branch.
            mDatabind.tvMoney.text = withdrawInfo?.money
            when(it.status){
                Status.SUCCESS -> {
                    val levelWithdraw = withdrawInfo?.level_withdraw
                    mDatabind.tvLevelName.text = levelWithdraw?.title
                    mDatabind.tvLevelDesc.text = levelWithdraw?.desc
                    // The task block and the no-data hint are exclusive. A non-empty rule_list
                    // shows the block and hides the hint; a null or empty list does the reverse.
                    mDatabind.clLltRoot.visibility = if (levelWithdraw?.rule_list.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                    withdrawTaskAdapter.setList(levelWithdraw?.rule_list)
                    mDatabind.tvNoData.visibility = if (levelWithdraw?.rule_list.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                else -> {
                    // On a non-success status only the hint is hidden; the list from the previous
                    // load stays on screen.
                    mDatabind.tvNoData.gone()
                }
            }
        })

        mViewModel.withdrawResult.observe(this, Observer {
            if (isPageDestroyed()) {
                return@Observer
            }
            // First-stage reply. Example: a rule with jlsp_num 1 sends "1", gets a non-null reply,
            // sets withdrawFlag, then plays the ad. Any other jlsp_num goes straight to
            // submitWithdraw(true), which shows the captcha or sends "2". A null reply leaves
            // withdrawFlag false and shows nothing.
            if (withdrawFlag.not()) {
                withdrawFlag = it != null
                if (withdrawFlag) {
                    val jlspNum = selectedRule?.jlsp_num
                    if (jlspNum == 1) {
                        showRewardAd()
                    } else {
                        submitWithdraw(true)
                    }
                }
            } else {
                // Second-stage reply. Non-null means success: the dialog is shown and the wallet
                // reloads. Null shows withdrawError only when it is non-empty.
                if (it != null) {
                    needReload = true
                    // 显示提现成功
                    showWithdrawAccountDialog(it.money ?: "", it.withdraw_tips_title ?: "", it.withdraw_tips ?: "")
                    loadWalletData()
                } else {
                    if (TextUtils.isEmpty(mViewModel.withdrawError).not()) {
                        ToastUtils.show(mViewModel.withdrawError)
                    }
                }
            }
        })

        mViewModel.applyChallengeResult.observe(this, Observer {
            if (isPageDestroyed()) {
                return@Observer
            }
            // Only the exact string "1" counts. Any other value leaves the limited-activity dialog
            // open with no message.
            if (TextUtils.equals(it, "1")) {
                limitedActivityPopup?.dismiss()
                // Marking the entry as 2 locally makes goAnswer skip the
                // limited-activity dialog and open AnswerQYActivity.
                withdrawInfo?.bmCgStatus = 2
                goAnswer()
            }
        })

        mViewModel.takeFreeEnergyResult.observe(this, Observer {
            // 关闭对话框
            energyOverPopup?.dismiss()
            if (it != null) {
                ToastUtils.show("免费领能量成功")
            }
        })

        mViewModel.bindWxResult.observe(this, Observer {
            if (it) {
                ToastUtils.show("绑定微信成功")
                // Patched so a later attemptWithdraw does not bind WeChat again. The chain then
                // goes on to phone verification, or to submitWithdraw with needCaptcha false,
                // which sends stage "1".
                withdrawInfo?.bind_wx = true
                if (selectedRule?.is_verify_phone == 1) {
                    requestPhonePermissionIfNeeded()
                } else {
                    submitWithdraw()
                }
            } else {
                ToastUtils.show("绑定微信失败")
            }

        })

        mViewModel.phoneAuthFinishResult.observe(this, Observer {
            if (isPageDestroyed()) {
                return@Observer
            }
            if (it) {
                // The phone flag is cleared on both the list item and selectedRule, so a retry of
                // this rule goes straight to submission.
                withdrawTaskAdapter.getItem(selectedPosition).is_verify_phone = 0
                selectedRule?.is_verify_phone = 0
                ToastUtils.show("手机号认证成功")
                submitWithdraw()
            } else {
                // When phone authentication fails, AuthManager is initialised again. Its callback
                // opens the message authentication screen, the same path initPhoneAuth sets up.
                AuthManager.getInstance().init(activity!!) {
                    if (!isPageDestroyed()) {
                        openMessageAuth()
                    }
                }
            }
        })

        mViewModel.yiDunVerifyResult.observe(this, Observer {
            if (isPageDestroyed()) {
                return@Observer
            }
            // Only result == true advances, to phone verification or submission. False or null
            // does nothing here; failure text arrives through yiDunVerifyError.
            if (it.result == true) {
                withdrawTaskAdapter.getItem(selectedPosition).is_verify_captcha = false
                selectedRule?.is_verify_captcha = false
                if (selectedRule?.is_verify_phone == 1) {
                    requestPhonePermissionIfNeeded()
                } else {
                    submitWithdraw()
                }
            }
        })

        mViewModel.yiDunVerifyError.observe(this, Observer {
            if (isPageDestroyed()) {
                return@Observer
            }
            it?.run {
                // When captcha_verify_out is true, the Captcha singleton is destroyed. Any
                // exception is printed and swallowed, so the toast below still shows.
                if (this.captcha_verify_out == true) {
                    try {
                        Captcha.getInstance().destroy()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (TextUtils.isEmpty(this.captcha_verify_out_text).not()) {
                    ToastUtils.show(this.captcha_verify_out_text.toString())
                }
            }
        })
    }

    override fun layoutId() = R.layout.fragment_user_wallet

    override fun initData() {
        mDatabind.click = this
        // The first load happens here; its result reaches the withdrawInfo observer.
        loadWalletData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The @Subscribe methods only receive events after this call; onDestroyView unregisters.
        EventBus.getDefault().register(this)
        mDatabind.titleBar.root.setBackgroundColor(Color.WHITE)
        // Created before any rule can be tapped, so attemptWithdraw can bind Alipay.
        payHelper = PayHelper(activity, this)
        initStatusBar()
        initPhoneAuth()
        initRecyclerView()
        initEvent()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initPhoneAuth() {
        // Without an attached activity, AuthManager is left uninitialised.
        val currentActivity = activity ?: return
        AuthManager.getInstance().init(currentActivity) {
            if (!isPageDestroyed()) {
                openMessageAuth()
            }
        }
    }

    private fun initRecyclerView() {
        mDatabind.rvTasks.run {
            layoutManager = LinearLayoutManager(context)
            val spacing = LinearSpacingItemDecoration(
                DimenUtils.dpToPx(13),
                0,
                false
            )
            addItemDecoration(spacing)
            adapter = withdrawTaskAdapter
            // Only stv_status_btn is registered for child clicks, and the listener checks for that
            // same id.
            withdrawTaskAdapter.addChildClickViewIds(R.id.stv_status_btn)
            withdrawTaskAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val item = withdrawTaskAdapter.getItem(position)
                    if (view.id == R.id.stv_status_btn) {
                        // Status 1 enters answering and reloads the wallet on return. Status 2
                        // starts the withdrawal chain. Other values are ignored.
                        when(item.withdraw_status) {
                            1 -> {
                                needReload = true
                                goAnswer()
                            }
                            2 -> {// 提现
                                // Reset so that each new attempt starts at stage "1".
                                withdrawFlag = false
                                selectedRule = item
                                selectedPosition = position
                                attemptWithdraw()
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initEvent() {
        mDatabind.ivBack.onClick { activity?.finish() }
        mDatabind.tvWithdrawDetail.onClick {
            RouterUtils.navigate("/b_walk_feed/NewWithDrawDataActivity")
        }
        mDatabind.tvBtnWithdraw.onClick {
            RouterUtils.navigate("/b_walk_feed/AtmWithDrawActivity")
        }
        mDatabind.refreshLayout.setOnRefreshListener {
            loadWalletData()
            // Stops the spinner after 4000 ms even with no response; the withdrawInfo observer
            // also stops it when data comes in.
            mDatabind.root.postDelayed({
                if (isPageDestroyed()) {
                    return@postDelayed
                }
                mDatabind.refreshLayout.isRefreshing = false
            }, 4000)
        }
    }

    private fun initStatusBar() {
        StatusBarUtils.setTransparent(activity)
        StatusBarUtils.setLightStatusBar(activity)
        // With a transparent status bar, this placeholder view gets the status bar height so the
        // content sits below it.
        PaddingUtils.setHeight(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
    }

    /**
     * 报名状态为1时弹出限时活动弹窗
     */
    private fun checkLimitedActivity(): Boolean {
        // Null info counts as 0, so no dialog is shown.
        val bmCgStatus = withdrawInfo?.bmCgStatus ?: 0
        if (bmCgStatus == 1) {
            showLimitedActivityDialog()
            return true
        }
        return false
    }

    /**
     * 进入答题，没有能量时弹出领取能量弹窗
     */
    private fun goAnswer() {
        // bmCgStatus 1 shows the limited-activity dialog and stops here.
        if (checkLimitedActivity()) {
            return
        }
        val livesNum = withdrawInfo?.lives ?: 0
        // bmCgStatus 2 opens AnswerQYActivity whatever the lives count. Otherwise lives > 0 opens
        // the idiom fragment. For example, bmCgStatus 0 with lives 0 shows the free-energy dialog.
        if (withdrawInfo?.bmCgStatus == 2 || livesNum > 0) {// 进入答题界面
            if (withdrawInfo?.bmCgStatus == 2) {
                startActivity(Intent(activity, AnswerQYActivity::class.java))
            } else {// 进入成语接龙
                BaseReplaceFragmentActivity.startFragment(AnswerIdiomNewFragment(), activity)
            }
        } else {// 领取免费能量
            showEnergyOverDialog()
        }
    }

    private fun loadWalletData() {
        // The result arrives asynchronously through the withdrawInfo observer.
        mViewModel.getWithdrawInfo()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        val currentActivity = activity ?: return
        if (energyOverPopup == null) {
            energyOverPopup = createPopupBuilder().run {
                // Width is the screen width minus 40 dp. The claim action calls takeFreeEnergy,
                // and its observer dismisses this popup.
                popupWidth(ScreenUtils.getScreenWidth(context) - DimenUtils.dpToPx(40))
                val energyOverDialog = EnergyOverDialog(currentActivity) {
                    mViewModel.takeFreeEnergy()
                }
                asCustom(energyOverDialog)
                energyOverDialog
            }
        }
        energyOverPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        val currentActivity = activity
        // Built once, and only when an activity is attached; with no activity and no popup, show
        // is skipped through the safe call.
        if (limitedActivityPopup == null && currentActivity != null) {
            limitedActivityPopup = createPopupBuilder().run {
                popupWidth(ScreenUtils.getScreenWidth(context))
                val limitedActivityDialog = LimitedActivityDialog(currentActivity, object : LimitedActivityDialog.Listener {
                    override fun onClose() {

                    }

                    override fun onRules() {
                        val ruleUrl = withdrawInfo?.ctivity_rules_link
                        // A non-empty rules link opens WebViewActivity with a transparent title
                        // bar flag; otherwise a toast says there is no link.
                        if (ruleUrl.isNullOrEmpty().not()) {
                            val webIntent = Intent(context, WebViewActivity::class.java)
                            webIntent.putExtras(
                                bundleOf(
                                    "web_url" to ruleUrl,
                                    "web_titlebar_bg_is_alpha" to true
                                )
                            )
                            activity?.startActivity(webIntent)
                        } else {
                            ToastUtils.show("暂无链接")
                        }
                    }

                    override fun onPrimary() {
                        // The answer comes back through applyChallengeResult, which closes this
                        // dialog on "1".
                        mViewModel.applyChallenge()
                    }
                })
                asCustom(limitedActivityDialog)
                limitedActivityDialog
            }
        }
        limitedActivityPopup?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawAccountDialog(money: String, title: String, content: String) {
        val currentActivity = activity ?: return
        // A new popup is built each time, unlike the cached energy and activity popups. The
        // dialog's action sets needReload and enters answering.
        createPopupBuilder().run {
            popupWidth(ScreenUtils.getScreenWidth(context))
            val withdrawAccountDialog = WithdrawAccountDialog(currentActivity, money , title, content, withdrawType) {
                needReload = true
                goAnswer()
            }
            asCustom(withdrawAccountDialog)
            withdrawAccountDialog
        }.show()
    }

    private fun startYiDunCaptcha() {
        // Sets the same AppConfig leaving-app flag that is set before Alipay and WeChat binding.
        AppConfig.setLeavingApp(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    Logger.d(TAG, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.d(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // An empty validate token is reported as a failure. Otherwise the token and
                    // the rule's captcha_id go to verifyCaptcha, whose outcome reaches
                    // yiDunVerifyResult or yiDunVerifyError.
                    if (TextUtils.isEmpty(validate)) {
                        Logger.d(TAG, "YiDunVerify 验证失败 ")
                        mViewModel.reportCaptchaFailed()
                    } else {
                        Logger.d(TAG, "YiDunVerify 验证成功 ")
                        selectedRule?.run {
                            mViewModel.verifyCaptcha(validate, this.captcha_id ?: "")
                        }
                    }
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    // Close events are only logged and do not move the withdrawal chain.
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        Logger.d(TAG,"YiDunVerify onClose 用户关闭验证码 ")
                    } else
                        if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                            Logger.d(TAG,"YiDunVerify onClose 校验通过，流程自动关闭 ")
                        } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                            Logger.d(TAG,"YiDunVerify onClose loading关闭")
                        }
                }

                override fun onError(code: Int, msg: String) {
                    Logger.d(TAG,"YiDunVerify code = $code msg = $msg")
                }
            }
        }

        selectedRule?.run {
            // This return leaves startYiDunCaptcha itself, because run is inline, so no captcha is
            // shown when captcha_id is empty.
            if(TextUtils.isEmpty(this.captcha_id)) return
            val captchaId = selectedRule?.captcha_id
            // Only a verify_mode equal to MODE_CAPTCHA's string form selects MODE_CAPTCHA. Any
            // other value, null included, selects the no-sense mode.
            val isModeCaptcha = (CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == selectedRule?.verify_mode)
            Logger.d(TAG,"YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val config = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .size("small")
                .mode(if (isModeCaptcha) {
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA
                } else {
                    CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                })
                .listener(captchaListener)
                .timeout(10000)
                .debug(AppConfig.isDebug())
                .build(activity)
            // Configured with a 10000 ms timeout and the app's debug flag; validate() starts the
            // check and reports back through captchaListener.
            Captcha.getInstance().init(config).validate()
        }
    }

    private fun showRewardAd() {
        // Obtained once per fragment; if no activity is attached, nothing is shown.
        if (adPresenter == null) {
            val currentActivity = activity ?: return
            adPresenter = RewardSinglePresenter.getInstance(currentActivity)
        }
        adPresenter?.run {
            setPositionAndTask(EventConstants.WALLET_WITHDRAW_REWARD,"", "")
            // No reward callback is set. The chain continues in onUserWalletWithdrawEvent, which
            // matches the same WALLET_WITHDRAW_REWARD constant set here.
            setRewardCallback(null)
            showRewardVideoByType(1014, activity ?: return)
        }
    }

    /**
     * 点击 提现按钮，提现step1
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun attemptWithdraw() {
        // A null amount counts as 0. Example: rule 1.0 against balance 0.5 shows the
        // insufficient-balance toast; equal amounts pass.
        val ruleMoney = selectedRule?.money?.toFloat() ?: 0f
        val myMoney = withdrawInfo?.money?.toFloat() ?: 0f
        if (ruleMoney > myMoney) {
            ToastUtils.show("账户余额不足\n无法提现")
            return
        }
        val bindWx = withdrawInfo?.bind_wx
        val bindZfb = withdrawInfo?.bind_zfb
        if (activity == null) {
            return
        }
        // Amounts below 0.3 go to Alipay, the rest to WeChat. For example, 0.1 binds Alipay with
        // type 2, and 0.3 (0.3f is not < 0.3) needs WeChat with type 1. With both accounts
        // unbound, the type is the account about to be bound.
        if (bindZfb == false && bindWx == false) {
            withdrawType = if (ruleMoney < 0.3) 2 else 1
            AppConfig.setLeavingApp(true)
            if (ruleMoney < 0.3) {
                payHelper?.bindAlipay()
            } else {
                mViewModel.startWxAuth(activity!!)
            }
            return
        } else if (bindZfb == false) {
            if (ruleMoney < 0.3) {
                withdrawType = 2
                AppConfig.setLeavingApp(true)
                payHelper?.bindAlipay()
                return
            }
            withdrawType = 1
            if (bindWx == false) {
                AppConfig.setLeavingApp(true)
                mViewModel.startWxAuth(activity!!)
                return
            }
        } else {
            // bind_zfb true or null: the type is always 2, so a 5.0 rule with Alipay bound goes to
            // Alipay.
            withdrawType = 2
        }
        // Reached once an account is settled; binding callbacks re-enter at this same choice.
        if (selectedRule?.is_verify_phone == 1) {
            requestPhonePermissionIfNeeded()
        } else {
            submitWithdraw()
        }
    }

    private fun submitWithdraw(needCaptcha : Boolean = false) {
        // The captcha runs only when the caller allows it and the rule asks for it. Otherwise the
        // stage string follows withdrawFlag.
        if (needCaptcha && (selectedRule?.is_verify_captcha == true)) {
            startYiDunCaptcha()
        } else {
            mViewModel.requestWithdraw(
                if (withdrawFlag.not()) "1" else "2",
                selectedRule?.withdraw_id.toString(),
                withdrawType.toString()
            )
        }
    }

    private fun requestPhonePermissionIfNeeded() {
        if (isPageDestroyed()) {
            return
        }
        // When ClickUtils.canClick() returns false, the request is dropped.
        if (ClickUtils.canClick().not()) {
            return
        }
        requestPhonePermission()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @TargetApi(23)
    fun requestPhonePermission() {
        // 需要申请的权限列表
        val permissionsToRequest = mutableListOf<String>()
        if (context == null) {
            return
        }

        // 根据 Android 版本选择检查的权限
        val permissionToCheck = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        try {
            // If the check throws, the list stays empty and the code goes on to fetchToken as if
            // permission were held.
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    permissionToCheck
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(permissionToCheck)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (permissionsToRequest.isEmpty()) {
            // Both token and secret must be non-empty to call verifyPhone, whose result reaches
            // phoneAuthFinishResult. Otherwise the message authentication screen opens.
            AuthManager.getInstance().fetchToken { tk, secret ->
                if (tk.isNotEmpty() && secret.isNotEmpty()) {
                    if (!isPageDestroyed()) {
                        mViewModel.verifyPhone(tk, secret)
                    }
                } else if (!isPageDestroyed()) {
                    openMessageAuth()
                }
            }
        } else {
            // 请求权限
            requestPermissions(permissionsToRequest.toTypedArray(), 1000)
        }
    }

    private fun openMessageAuth() {
        try {
            // The screen class is looked up by name. If the lookup fails, the exception is printed
            // and nothing opens. WALLET_POSITION goes along as "position".
            val intent = Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"))
            intent.putExtra("position", EventConstants.WALLET_POSITION)
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(bindWXEvent: BindWXEvent?) {
        if (isPageDestroyed()) {
            return
        }
        // Only events with a non-empty code and a position equal to WALLET_POSITION are handled;
        // bindings started by other screens are ignored.
        if (bindWXEvent != null && !TextUtils.isEmpty(bindWXEvent.code) && TextUtils.equals(bindWXEvent.position, EventConstants.WALLET_POSITION.toString())) {
            mViewModel.bindWx(bindWXEvent.code)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletWithdrawEvent(withdrawEvent: WithdrawEvent?) {
        if (withdrawEvent != null && withdrawEvent.type == EventConstants.WALLET_WITHDRAW_REWARD) {
            // Clearing jlsp_num on both copies stops a retry from replaying the ad. The chain then
            // resumes with the captcha allowed.
            selectedRule?.jlsp_num = 0
            withdrawTaskAdapter.getItem(selectedPosition).jlsp_num = 0
            submitWithdraw(true)
        }
    }

    override fun retry() {
        loadWalletData()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            // grantResults is not inspected: any result for code 1000 goes to the token fetch.
            AuthManager.getInstance().fetchToken { tk, secret ->
                if (tk.isNotEmpty() && secret.isNotEmpty()) {
                    if (!isPageDestroyed()) {
                        mViewModel.verifyPhone(tk, secret)
                    }
                } else if (!isPageDestroyed()) {
                    openMessageAuth()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads once and clears the flag, so later resumes do not refetch.
        if (needReload) {
            loadWalletData()
            needReload = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(userVerityEvent: UserVerityEvent?) {
        if (isPageDestroyed()) {
            return
        }
        if (userVerityEvent?.isSuccess() == true) {
            // A successful verification reloads the wallet and resubmits with needCaptcha false.
            loadWalletData()
            submitWithdraw()
        }
    }

    override fun onBindAlipaySuccess() {
        if (isPageDestroyed()) {
            return
        }
        ToastUtils.show("绑定支付宝成功")
        // Without a selected rule the toast is the only effect. Otherwise bind_zfb is patched so
        // the next attempt skips Alipay binding.
        selectedRule ?: return
        withdrawInfo?.bind_zfb = true
        if (selectedRule?.is_verify_phone == 1) {
            requestPhonePermissionIfNeeded()
        } else {
            submitWithdraw()
        }
    }

    override fun onBindAlipayFailed(error: String?) {
        if (isPageDestroyed()) {
            return
        }
        ToastUtils.show("绑定支付宝失败，请稍后再试！")
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, pairing the registration in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
