/*
 * Connects the home step screen to its request models. Most models are built with this presenter
 * as their callback, and their results come back through onSuccess or onRequestFailed keyed by
 * request id. From there each result goes to the view, the fragment, shared preferences or an
 * EventBus event. The public methods mostly forward one action to one model or to the view,
 * sending the user id read at construction. Gold results from the cash, task-gold, ecpm and did
 * models skip onSuccess and pass through wrappers that tag the bean before it reaches
 * goldListener.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.OneKeyLoginEvent
import com.garrilix.common.event.VerifyEvent
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.model.AssistModel
import com.garrilix.walk.home.model.BaiYuanModel
import com.garrilix.walk.home.model.CashModel
import com.garrilix.walk.home.model.DidModel
import com.garrilix.walk.home.model.EcpmModel
import com.garrilix.walk.home.model.GoldModel
import com.garrilix.walk.home.model.ListItemHandler
import com.garrilix.walk.home.model.ListModel
import com.garrilix.walk.home.model.NewHomeStepModel
import com.garrilix.walk.home.model.PayModel
import com.garrilix.walk.home.model.RewardModel
import com.garrilix.walk.home.model.SendCodeModel
import com.garrilix.walk.home.model.TaskGoldModel
import com.garrilix.walk.home.model.TaskModel
import com.garrilix.walk.home.model.WithdrawModel
import com.garrilix.walk.home.model.WithdrawRecordModel
import com.garrilix.walk.home.model.WithdrawResultModel
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.utils.ToastUtils as WalkToastUtils
import org.greenrobot.eventbus.EventBus
import unnamed.AlipayBindModel
import unnamed.CountDownTimer
import unnamed.DelayedTask
import unnamed.HomeDataView
import unnamed.HomeStepListener
import unnamed.Logger
import unnamed.RequestCallback
import unnamed.ResultCallback
import unnamed.RtaCallback
import unnamed.SpHelper
import unnamed.TaskCallback
import unnamed.RtaCheckRequest
import unnamed.UiHandler
import unnamed.UserManager
import unnamed.WithdrawCallback

/**
 * Implements four callback interfaces, so every model holding this presenter reports back through
 * the overrides below.
 */
class HomeStepPresenter(private val context: Activity,
                        private val fragment: NewHomeStepFragment,
                        listener: HomeStepListener,
                        private val goldListener: HomeDataView
) : RtaCallback, WithdrawCallback, TaskCallback, RequestCallback<Any> {

    /**
     * Read once when the presenter is built, so every request below sends the id of the user
     * signed in at that moment.
     */
    private val uid = UserManager.getInstance().userId
    /**
     * The view gets this presenter and the listener. The wrappers below call it from their
     * callbacks.
     */
    private val stepView = NewHomeStepView(context, this, listener)
    private val rewardModel = RewardModel(this)
    private val listModel = ListModel(this)
    private val stepModel = NewHomeStepModel(this)
    private val assistModel = AssistModel(this)
    private val withdrawModel = WithdrawModel(this)
    private val verifyModel = WithdrawRecordModel(this)
    private val oneKeyLoginModel = AlipayBindModel(this)
    private val withdrawResultModel = WithdrawResultModel(this)
    private val goldModel = GoldModel(this)
    private val baiYuanModel = BaiYuanModel(this)
    /**
     * Takes goldListener directly, so task reports bypass onSuccess and the wrappers.
     */
    private val taskModel = TaskModel(goldListener)
    private var listItemHandler = ListItemHandler(this)
    private var payModel = PayModel(this)
    /**
     * Holds -1 until setPosition is called. The presenter only stores it for getPosition.
     */
    private var position = -1
    /**
     * Set by startRtaCheck and cleared in onRtaResult, so only one check is started until a result
     * arrives.
     */
    private var rtaChecking = false
    private var rtaCheckRequest: RtaCheckRequest? = RtaCheckRequest(this)
    /**
     * Each wrapper tags the GoldBean before forwarding it: cash is 0, task gold is 1, and ecpm and
     * did are both 2. A null bean is forwarded untagged. Task gold also reaches the list, whose
     * header then asks for the task list again.
     */
    private val cashModel = CashModel(object : HomeDataView {
        override fun onLoadError(errMsg: String?) {
            goldListener.onLoadError(errMsg)
        }

        override fun onGoldSuccess(t: GoldBean?, errMsg: String?) {
            t?.type = 0
            goldListener.onGoldSuccess(t, errMsg)
        }
    })
    private val taskGoldModel = TaskGoldModel(object : HomeDataView {
        override fun onLoadError(errMsg: String?) {
            goldListener.onLoadError(errMsg)
        }

        override fun onGoldSuccess(t: GoldBean?, errMsg: String?) {
            t?.type = 1
            goldListener.onGoldSuccess(t, errMsg)
            // Only a non-null bean reaches the step view, and a null message is passed as an empty
            // string.
            t?.let { stepView.onGoldSuccess(it, errMsg ?: "") }
        }
    })
    private val ecpmModel = EcpmModel(object : HomeDataView {
        override fun onLoadError(errMsg: String?) {
            goldListener.onLoadError(errMsg)
        }

        override fun onGoldSuccess(t: GoldBean?, errMsg: String?) {
            t?.type = 2
            goldListener.onGoldSuccess(t, errMsg)
        }
    })
    private var didModel = DidModel(object : HomeDataView {
        override fun onLoadError(errMsg: String?) {
            goldListener.onLoadError(errMsg)
        }

        override fun onGoldSuccess(t: GoldBean?, errMsg: String?) {
            t?.type = 2
            goldListener.onGoldSuccess(t, errMsg)
        }
    })
    /**
     * Supplied from outside through setCountDownTimer. While it is null, countdown results in
     * onSuccess are dropped.
     */
    private var countDownTimer: CountDownTimer<Long>? = null
    private var adShowing = false

    /** 1 while the start-up step (RTA check or guides) is still to finish; -1 once it has. */
    var toMainActivity = -1

    /**
     * onSuccess checks this first, so no result touches the UI once the activity is finishing or
     * destroyed.
     */
    private fun isActivityGone(): Boolean {
        return context.isFinishing || context.isDestroyed
    }

    /**
     * The outcome returns under loginId as a OneKeyLoginEvent: true on success, or false with the
     * error message on failure.
     */
    fun oneKeyLogin(appId: String?, token: String?) {
        oneKeyLoginModel.submit(uid, appId, token)
    }

    fun bindDid(did: String) {
        didModel.bind(uid, did)
    }


    fun isAdShowing(): Boolean {
        return adShowing
    }

    /**
     * Empty messages are skipped, so callers can pass an empty string to mean "nothing to show".
     */
    override fun showToast(errMsg: String) {
        if (TextUtils.isEmpty(errMsg)) {
            return
        }
        ToastUtils.show(errMsg)
    }

    /**
     * Compares reqId with each model's id in order, so the first matching branch wins. An id that
     * matches none is ignored silently.
     */
    override fun onRequestFailed(errMsg: String?, reqId: Int) {
        if (reqId == stepModel.stepId) {
            stepView.onLoadFinished(errMsg)
        } else if (reqId == assistModel.assistId) {
            ToastUtils.show(errMsg)
        } else if (reqId == verifyModel.captchaCode) {
            EventBus.getDefault().post(VerifyEvent(false))
        } else if (reqId == oneKeyLoginModel.loginId) {
            EventBus.getDefault().post(OneKeyLoginEvent(false).apply {
                // A null error message is posted as an empty string.
                message = errMsg ?: ""
            })
        } else if (reqId == withdrawResultModel.withdrawId) {
            EventBus.getDefault().post(WithdrawResultEvent().apply {
                result = false
                message = errMsg ?: ""
            })
        }
    }

    fun getView(): View {
        // The non-null assertion throws NullPointerException if the view has no root view yet.
        return stepView.getRootView()!!
    }

    fun setAdShowing(showing: Boolean) {
        adShowing = showing
    }

    fun resetStepView() {
        stepView.resetLoadFlag()
    }

    fun releaseView() {
        stepView.stopTimersAndEvents()
    }

    fun stopTaskTimer() {
        stepView.stopTaskTimer()
    }

    fun stopFloatingWidget() {
        stepView.stopFloatingWidget()
    }

    fun refreshStepView() {
        stepView.autoRefresh()
    }

    fun createView(savedInstanceState: Bundle?) {
        stepView.onCreateView(savedInstanceState)
    }

    /**
     * The response arrives in onSuccess under stepId, which then requests the task list 300 ms
     * later.
     */
    fun loadPageData() {
        Logger.d("HomeStepView", "loadPageData--presenter")
        stepModel.load(uid)
    }

    fun refreshGoldUi() {
        stepView.onGoldUpdateEvent(GoldUpdateEvent())
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so a missing order id or amount sends
     * nothing.
     */
    fun submitWithdraw(orderId: String?, money: String?) {
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(money)) {
            return
        }
        withdrawResultModel.submit(uid, orderId, money)
    }

    /**
     * The result comes back through the ecpm wrapper, tagged type 2.
     */
    fun reportEcpm(ecpm: String) {
        ecpmModel.report(ecpm)
    }

    override fun openTask(bean: HomeTask.DataBean.ListBean?) {
        fragment.openTask(bean)
    }

    fun requestVerify() {
        verifyModel.requestCaptcha()
    }

    fun requestListData() {
        listModel.request(uid)
    }

    /**
     * Does the same as refreshGoldUi: it hands the view a new GoldUpdateEvent directly, without
     * EventBus.
     */
    fun refreshAssets() {
        stepView.onGoldUpdateEvent(GoldUpdateEvent())
    }

    fun submitVerify(validate: String, captcha_id: String) {
        verifyModel.submitCaptcha(validate, captcha_id)
    }

    fun getStepView(): NewHomeStepView {
        return stepView
    }

    /**
     * Same call as refreshStepView.
     */
    fun showTaskList() {
        stepView.autoRefresh()
    }

    fun requestAssistData() {
        assistModel.request()
    }

    override fun showLoadError(errMsg: String) {
        stepView.onLoadFinished(errMsg)
    }

    fun requestWithdrawInfo() {
        withdrawModel.request()
    }

    fun setCountDownTimer(timer: CountDownTimer<Long>?) {
        countDownTimer = timer
    }

    fun onTaskItemClick(bean: HomeTask.DataBean.ListBean) {
        listItemHandler.handle(bean)
    }

    fun reportTask(taskId: String) {
        taskModel.report(uid, taskId)
    }

    fun pay(pay_type: String, prepay: String, rule_id: String, money: String) {
        payModel.pay(pay_type, prepay, rule_id, money)
    }

    /**
     * The degree is sent as its decimal string, so 120 becomes "120". highSign: the day's sign-in
     * is the high one, whose video was watched.
     */
    @JvmOverloads
    fun reportStepCount(degree: Int, highSign: Boolean = false) {
        rewardModel.report(uid, "${degree}", highSign)
    }


    /**
     * Reports success to the fragment even when result is null. Failures arrive through
     * onLoadFailed instead.
     */
    override fun onWithdrawResult(result: WithdrawResult?) {
        fragment.notifyWithdraw(true, result)
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun getPosition(): Int {
        return position
    }


    /**
     * Builds a fresh SendCodeModel on each call, so the result goes to the caller's callBack, not
     * to onSuccess.
     */
    fun requestByType(type: String, callBack: ResultCallback<BaseRequestModel>) {
        SendCodeModel(callBack).request(type)
    }

    fun startRtaCheck() {
        if (rtaChecking) {
            return
        }
        rtaChecking = true
        rtaCheckRequest?.start()
    }

    /**
     * The bean is not read. Clearing the flag lets a later startRtaCheck run again, then the view
     * checks the target itself.
     */
    override fun onRtaResult(bean: RtaIsTargetBean?) {
        rtaChecking = false
        stepView.checkRtaTarget()
    }

    fun requestGoldInfo() {
        goldModel.request(uid)
    }

    /**
     * Each branch matches reqId against one model's id, and ids not listed are ignored. Most
     * branches act only when o is non-null and of the expected type.
     */
    override fun onSuccess(o: Any?, reqId: Int) {
        if (isActivityGone()) {
            return
        }
        when (reqId) {
            stepModel.stepId -> {
                if (o is List<*>) {
                    stepView.showUserInfo(o)
                }
                // The task list is requested 300 ms after the step response, even when o is not a
                // list.
                UiHandler.postDelayed(object : DelayedTask {
                    override fun run() {
                        requestListData()
                    }
                }, 300)
            }
            stepModel.countdownId -> {
                o?.let {
                    // The value is taken as seconds and cast to Int, so 5 starts a 5000 ms
                    // countdown. A non-Int value throws ClassCastException.
                    countDownTimer?.start((it as Int) * 1000L, reqId)
                }
            }
            listModel.listId -> {
                o?.let {
                    if (it is List<*>) {
                        // Elements that are not MainHeaderTaskBean are dropped before the view
                        // gets the list.
                        stepView.setTaskBeans(it.filterIsInstance<MainHeaderTaskBean>())
                    }
                }
            }
            rewardModel.signId -> {
                if (o != null) {
                    if (o is SignRewardBean) {
                        stepView.showSignReward(o)
                    }
                }
            }
            rewardModel.flowId -> {
                if (o != null) {
                    if (o is FlowRewardBean) {
                        stepView.onFlowReward(o)
                        // Once the flow reward is shown, the stored flow gold and flow count are
                        // reset to zero.
                        SpHelper.putDouble(
                            "KEY_FLOW_REWARD_GOLD",
                            0.00
                        )
                        SpHelper.putLong(
                            "KEY_FLOW_COUNT",
                            0L
                        )
                    }
                }
            }
            assistModel.assistId -> {
                // Opens withdraw on any success, whatever o holds.
                stepView.openWithdraw()
            }
            withdrawModel.withdrawInfoId -> {
                if (o != null) {
                    if (o is HomeWithdrawMoneyInfo) {
                        stepView.onWithdrawInfo(o)
                    }
                }
            }
            verifyModel.captchaCode -> { // 验证码
                if (o != null) {
                    if (o is YiDunVerifyBean) {
                        // Posts the bean's own result flag. The failure path in onRequestFailed
                        // posts false.
                        EventBus.getDefault().post(VerifyEvent(o.isResult))
                    }
                }
            }
            oneKeyLoginModel.loginId -> {
                Log.d("一键登录请求", "${o == null}")
                if (o != null) {
                    // A null response posts no event, so listeners hear nothing in that case.
                    EventBus.getDefault().post(OneKeyLoginEvent(true))
                }
            }
            withdrawResultModel.withdrawId -> {
                if (o != null) {
                    if (o is WithdrawResult) {
                        // Carries the WithdrawResult with result true. The failure path posts
                        // result false with the error message.
                        EventBus.getDefault().post(WithdrawResultEvent().apply {
                            data = o
                            result = true
                        })
                    }
                }
            }
            goldModel.goldId -> {
                if (o != null) {
                    if (o is GoldBean) {
                        // Marks the sign tip on the view's user info if one is loaded. The balance
                        // is stored as a string, so 1500 is saved as "1500".
                        getStepView().getUserInfo()?.data?.sign_tips = true
                        WalkToastUtils.showToast(context, "恭喜获得${o.gold}金币补贴！")
                        SpHelper.putString(
                            "KEY_USER_GOLD",
                            "${o.user_gold}"
                        )
                    }
                }
                // Posted even when o is null or not a GoldBean, so gold views refresh after every
                // gold response.
                EventBus.getDefault().post(GoldUpdateEvent())
            }
            baiYuanModel.baiYuanId -> {
                if (o != null) {
                    if (o is BaiYuanListBean) {
                        EventBus.getDefault().post(BaiYuanTKEvent(o))
                    }
                }
            }
        }
    }

    fun requestFlowGold() {
        // The result returns through the cash wrapper, tagged type 0.
        cashModel.requestFlow()
    }

    fun requestGoldByTask(taskId: String) {
        // The result returns through the task-gold wrapper, tagged type 1, and also reaches the
        // step view.
        taskGoldModel.requestGoldByTask(taskId)
    }

    fun requestBaiYuan() {
        baiYuanModel.request(uid)
    }

    /**
     * Shows the error, then tells the fragment the withdraw failed with no result.
     */
    override fun onLoadFailed(errMsg: String) {
        ToastUtils.show(errMsg)
        fragment.notifyWithdraw(false, null)
    }
}
