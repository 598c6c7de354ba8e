/*
 * Runs a home screen for a staged challenge game. It shows lives, balance, a progress panel,
 * scrolling broadcasts and notices according to the server's bmCgStatus, and opens dialogs and
 * animations in response to clicks and results. Data flows from requestHome to
 * mViewModel.getAnswerHome, then answerHomeLiveData, onHomeDataResult (which stores homeResult)
 * and updateHomeUi. Most other results, timers and login changes end by calling requestHome again,
 * so the screen always re-renders from a fresh response. homeResult is shared by click handlers,
 * dialogs and handleCgStatus, and boolean guards order the first load, the first status check,
 * deferred sign-in requests and refreshes after returning from other screens.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.garrilix.answer.R
import com.garrilix.answer.anim.AnimManager
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.answer.databinding.ItemRollingInfoBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog
import com.garrilix.answer.mvvm.ui.dialog.SetupDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.BindResultListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.TimeFormatter
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.ali.AliAuthHelper
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.android.synthetic.main.frament_answer_home.iv_start_up
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DimenUtils
import unnamed.MusicManager
import unnamed.PaddingUtils
import unnamed.SpHelper
import unnamed.StatisticsManager
import unnamed.StatusBarUtils
import unnamed.UiHandler
import unnamed.onClick

/**
 * 答题首页
 */
class AnswerHomeFragment : BaseVmDbFragment<AnswerHomeViewModel, FramentAnswerHomeBinding>(), BindResultListener {

    /**
     * Latest home payload. It is null until the first response and is overwritten on every
     * response, including one without data. While it is null, updateHomeUi renders nothing and
     * handleCgStatus returns false.
     */
    private var homeResult: AnswerHomeBean.Result? = null
    /**
     * Created on the first showRankDialog call and reused for every later call.
     */
    private var rankDialog: BasePopupView? = null
    /**
     * Stays true until the first onResume finishes, and onCreateView sets it back to true. It
     * separates the first resume, which calls onVisible, from later resumes, which only restart
     * music and flipping. setUserVisibleHint also reads it, to ignore visibility changes that
     * arrive before that first resume.
     */
    private var firstResume = true
    private var progressTimer: CountDownTimer? = null
    /**
     * These three managers are built lazily with the current view's start and end views.
     * onDestroyView nulls them so a recreated view builds new ones.
     */
    private var livesAnimManager: AnimManager? = null
    private var redPacketAnimManager: AnimManager? = null
    private var startAnimManager: AnimManager? = null
    /**
     * Built once, with the daily list from the first call. Later calls show the same instance and
     * ignore the new list.
     */
    private var signInDialog: BasePopupView? = null
    private var withdrawWayDialog: BasePopupView? = null
    private var securityDialog: BasePopupView? = null    // 安全验证弹窗
    private var energyOverDialog: BasePopupView? = null   // 体力领完弹窗
    private var limitedActivityDialog: BasePopupView? = null // 领取限时活动弹窗
    private var gameTaskDialog: BasePopupView? = null    // 游戏任务弹窗
    /**
     * Kept so that a new result dialog can first dismiss one that is still showing.
     */
    private var answerResultDialog: BasePopupView? = null
    // 是否需要在 [onResume] 时刷新首页数据
    private var refreshOnResume = false
    /**
     * Seconds left on the sjjsbView badge. It is seeded from cgingInfo.sjjsb_time only when the
     * status is 2. nextLiveTimer then decrements it once per tick and hides the badge when it
     * reaches 0.
     */
    private var sjjsbTime = 0
    private var nextLiveTimer: CountDownTimer? = null
    private var adoptTimer: CountDownTimer? = null
    private var countdownMillis = 0L  // 最近一次 tick 的剩余毫秒
    private var initialRequested = false  // onVisible 首次网络请求守卫
    /**
     * Unlike initialRequested, onCreateView does not reset this. The first-response status check
     * therefore runs once per fragment instance, not once per view.
     */
    private var challengeChecked = false  // 首次数据返回时检查闯关状态的守卫
    private var pendingCgCheck = false    // 倒计时结束后再检查一次闯关状态
    private var firstDataLoad = true      // 首次 home 数据到达时自动播放音乐
    private var pendingAward = false      // 弹窗关闭后再请求签到信息
    /**
     * Loaded and targeted at tvThousandsYuanTip in initView. toggleTipAnim starts and cancels it.
     */
    private var tipAnimator: Animator? = null

    /**
     * Called through BindResultListener (initData sets mDatabind.listener to this). It only
     * re-requests home data when ClickUtils reports a usable network.
     */
    override fun retry() {
        if (!ClickUtils.isNetworkOk()) return
        requestHome()
    }

    /**
     * 创建LiveData监听
     */
    @SuppressLint("SetTextI18n", "UseRequireInsteadOfGet")
    override fun createObserver() {
        // Each observer only forwards to a handler. Handlers that touch views check
        // isPageDestroyed themselves, because results can arrive after the view is gone.
        mViewModel.answerHomeLiveData.observe(this) { response ->
            onHomeDataResult(response)
        }
        mViewModel.bmCgLiveData.observe(this) { result ->
            onBmCgResult(result)
        }
        mViewModel.signInListLiveData.observe(this) { response ->
            onSignInDaily(response)
        }
        mViewModel.signInResultLiveData.observe(this) { response ->
            onSignInResult(response)
        }
        mViewModel.rollingLiveData.observe(this) { response ->
            onRollingResult(response)
        }
        // 游戏闯关结果
        mViewModel.qyResultLiveData.observe(this) { response ->
            onQyResult(response)
        }
        mViewModel.alipayAuthLiveData.observe(this) { response ->
            onAlipayAuthResult(response)
        }
        mViewModel.takeLivesLiveData.observe(this) { result ->
            onTakeLivesResult(result)
        }
        mViewModel.withdrawLiveData.observe(this) { response ->
            onWithdrawResult(response)
        }
        // 绑定手机成功
        mViewModel.bindPhoneLiveData.observe(this) { response ->
            onBindPhoneResult(response)
        }
        // A login-state change refreshes the page only when the new state is logged in.
        appViewModel.loginState
            .observeInFragment(this) { isLogin -> onLoginRefresh(isLogin) }
    }

    /**
     * A null or false state is ignored. A true state requests both the challenge result, which can
     * open a result dialog through onQyResult, and fresh home data.
     */
    private fun onLoginRefresh(isLogin: Boolean?) {
        if (isLogin != true) return
        mViewModel.getQYResult()
        requestHome()
    }

    /**
     * The voice icon follows the stored music preference. When nothing is stored, the preference
     * defaults to on, the same default every other read uses.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includeState.root.setBackgroundColor(Color.WHITE)
        setupStatusBar()
        mDatabind.includeHomeTopBar.ivVoice.setImageResource(
            if (SpHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) R.mipmap.icon_open_vioce
            else R.mipmap.icon_close_vioce
        )
        initEvents()
        initTipAnimator()
    }

    /**
     * The layout uses the click holder for the ranking button and the listener for retry.
     */
    override fun initData() {
        mDatabind.click = RankingClickHandler()
        mDatabind.listener = this
    }

    override fun layoutId(): Int = R.layout.frament_answer_home

    /**
     * Resets the per-view guards. A recreated view then requests data again, runs the first-resume
     * path and auto-starts music on its first response.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        initialRequested = false
        firstResume = true
        firstDataLoad = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Cancels all three timers and the tip animator before the view goes away. No tick or onFinish
     * refresh then runs against the old binding.
     */
    override fun onDestroyView() {
        cancelProgressTimer()
        cancelNextLiveTimer()
        cancelAdoptTimer()
        tipAnimator?.cancel()
        // The animation managers hold this view's start and end views; the next view builds its own.
        livesAnimManager = null
        redPacketAnimManager = null
        startAnimManager = null
        super.onDestroyView()
    }

    /**
     * Page-end tracking and music pause happen only after home data has loaded, which matches when
     * onResume and onVisible start them.
     */
    override fun onPause() {
        super.onPause()
        if (homeResult != null) {
            StatisticsManager.getInstance().onPageEnd(null, "cghomepage_view")
            MusicManager.pause()
        }
    }

    /**
     * Order matters. Later resumes restart music and flipping. The first resume calls onVisible
     * and then clears firstResume. Finally, a pending refreshOnResume (set before opening the
     * wallet, a game or a challenge) triggers exactly one refresh and is cleared.
     */
    override fun onResume() {
        super.onResume()
        if (!firstResume && userVisibleHint && homeResult != null) {
            MusicManager.start()
            if (!mDatabind.vfRollingInfo.isFlipping) {
                mDatabind.vfRollingInfo.startFlipping()
            }
        }
        if (userVisibleHint && firstResume) {
            onVisible()
        }
        if (firstResume) {
            firstResume = false
        }
        if (refreshOnResume) {
            requestHome()
            refreshOnResume = false
        }
    }

    /**
     * Fragment-pager visibility path. Becoming visible after the first resume restores music from
     * the stored preference and calls onVisible. Any other call pauses music, closes the
     * limited-activity and sign-in dialogs and ends page tracking. This includes becoming hidden,
     * or a call made before the first resume.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!firstResume && isVisibleToUser) {
            homeResult?.let {
                updateMusicState(SpHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
            }
            onVisible()
        } else {
            MusicManager.pause()
            limitedActivityDialog?.dismiss()
            signInDialog?.dismiss()
            StatisticsManager.getInstance().onPageEnd(null, "cghomepage_view")
        }
    }

    /**
     * Tracks the page view. initialRequested ensures the first home request is sent only once per
     * view. When data is already present, it restarts flipping, runs handleCgStatus (which may
     * open a dialog) and starts music. When homeResult is still null, the status check is left to
     * updateHomeUi via challengeChecked.
     */
    private fun onVisible() {
        // 页面访问埋点
        StatisticsManager.getInstance().onPageView(null, "cghomepage_view")
        // 是否准备开始游戏
        StatisticsManager.getInstance().onEvent(AppConfig.CG_PAGE, "cgpg_ready")

        if (!initialRequested) {
            requestHome()
            initialRequested = true
        }

        homeResult?.let {
            // 如果vfRollingInfo没有开启动画
            if (!mDatabind.vfRollingInfo.isFlipping) {
                mDatabind.vfRollingInfo.startFlipping()
            }
            handleCgStatus() // 界面初始化时处理CG状态
            MusicManager.start()
        }
    }

    /**
     * Changes only playback and the icon. The toggle in initEvents persists the preference itself,
     * while the setup dialog's play and stop callbacks do not persist anything here.
     */
    private fun updateMusicState(open: Boolean) {
        if (open) {
            MusicManager.start()
            mDatabind.includeHomeTopBar.ivVoice.setImageResource(R.mipmap.icon_open_vioce)
        } else {
            MusicManager.pause()
            mDatabind.includeHomeTopBar.ivVoice.setImageResource(R.mipmap.icon_close_vioce)
        }
    }

    private fun setupStatusBar() {
        StatusBarUtils.setTransparent(activity)
        PaddingUtils.applyTopPadding(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
    }

    /**
     * Loaded once per view, from the fragment's context. setTarget binds it to the current view's
     * tip text, so onDestroyView must cancel it.
     */
    private fun initTipAnimator() {
        tipAnimator = AnimatorInflater.loadAnimator(context, R.animator.repeat_infinite_rotate_y_10_dp)
        tipAnimator?.setTarget(mDatabind.tvThousandsYuanTip)
    }

    private fun initEvents() {
        // Reads the stored value with the same default of true, inverts it, persists it, then
        // applies it. With nothing stored, the first tap turns music off.
        mDatabind.includeHomeTopBar.ivSwitchBg.onClick {
            val isOpen = !SpHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            SpHelper.putBoolean("KEY_OPEN_ANSWER_MUSIC", isOpen)
            updateMusicState(isOpen)
        }
        mDatabind.includeHomeTopBar.ivSetup.onClick {
            // The setup dialog drives music only through these two callbacks, which map to
            // updateMusicState.
            createPopupBuilder().asCustom(SetupDialog(requireActivity(), mViewModel, object : SetupDialog.SetupMusicListener {
                override fun play() = updateMusicState(true)

                override fun stop() = updateMusicState(false)
            })).show()
        }
        mDatabind.includeHomeTopBar.stvRule.onClick {
            // The rules link comes from the latest home payload. TextUtils.isEmpty treats null as
            // empty, so before the first response, or when the link is blank, this shows a toast
            // instead of opening the web page.
            val url = homeResult?.ctivity_rules_link
            if (!TextUtils.isEmpty(url)) {
                val bundle = bundleOf(
                    Pair("web_url", url),
                    Pair("web_titlebar_bg_is_alpha", true),
                )
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                ToastUtils.show("暂无链接")
            }
        }

        // ClickUtils.canClick throttles repeated taps.
        mDatabind.ivStartButton.setOnClickListener {
            // 用户点击CG
            if (!ClickUtils.canClick()) return@setOnClickListener
            // Setting this flag first means handleCgStatus skips its status-3 branch and returns
            // false. The click then goes on to showStartAnim instead of re-requesting the
            // challenge result.
            SpHelper.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
            startChallenge()
        }

        // The delayed stopRefresh is a fallback that clears the spinner after 4 seconds. When the
        // response arrives earlier, onHomeDataResult clears it sooner.
        mDatabind.refreshLayout.setOnRefreshListener {
            // 设置4秒后自动结束刷新状态
            mDatabind.root.postDelayed({ stopRefresh() }, 4000L)
            // 请求首页数据
            requestHome()
        }

        // 点击提现
        mDatabind.includeHomeTopBar.toTxIv.onClick {
            // Set before leaving, so the next onResume reloads balances that may have changed in
            // the wallet.
            refreshOnResume = true
            // 页面埋点
            StatisticsManager.getInstance().onEvent(AppConfig.CG_PAGE, "cgpg_cashenter_click")
            BaseReplaceFragmentActivity.startFragment(UserWalletFragment(), activity)
        }

        // Opens the result dialog with whatever challenge result is currently cached in
        // qyResultLiveData. It may be null if none has been fetched.
        mDatabind.lavUnWithdraw.onClick {
            StatisticsManager.getInstance().onEvent(AppConfig.CG_PAGE, "qytxpopup_show")
            showChallengeResultDialog(type = 0)
        }
        // On the first tap, the guide is recorded as seen and its hint hidden. updateTaskViews
        // then never shows it again.
        mDatabind.lavTask.onClick {
            if (!SpHelper.getBoolean("KEY_ANSWER_TASK_GUIDE", false)) {
                SpHelper.putBoolean("KEY_ANSWER_TASK_GUIDE", true)
                mDatabind.lavTaskLookup.gone()
            }
            StatisticsManager.getInstance().onEvent(AppConfig.CG_PAGE, "cgpg_task_click")
            showGameTaskDialog()
        }
    }

    /**
     * Runs 4 seconds after the pull, so it re-checks isPageDestroyed before touching the binding.
     */
    private fun stopRefresh() {
        if (isPageDestroyed()) return
        mDatabind.refreshLayout.isRefreshing = false
    }

    // ─── API & UI ────────────────────────────────────────────────────────────────

    private fun requestHome() {
        // The single entry point for home data. The result arrives asynchronously on
        // answerHomeLiveData, so callers must not expect homeResult to have changed on return.
        mViewModel.getAnswerHome() // 拿首页数据
    }

    /* 响应回调 */

    private fun onTakeLivesResult(result: TakeLivesBean.Result?) {
        // The energy dialog is dismissed whether or not lives were granted. A non-null result
        // refreshes data, flies the lives animation toward the top bar's ivStart, and shows a
        // toast.
        energyOverDialog?.dismiss()
        result?.let {
            // 领取体力成功
            requestHome()
            showLivesAnim(mDatabind.animStartView)
            ToastUtils.show("免费领能量成功")
        }
    }

    /**
     * Clears the refresh spinner and hands the raw response to the binding before rendering.
     * homeResult takes response.data even when it is null, so an error response leaves later
     * handlers without data.
     */
    private fun onHomeDataResult(response: ApiResponse<AnswerHomeBean.Result>?) {
        mDatabind.refreshLayout.isRefreshing = false
        mDatabind.response = response
        homeResult = response?.data
        updateHomeUi(response)
    }

    /**
     * Ignores any result other than "1".
     */
    private fun onBmCgResult(result: String?) {
        if (isPageDestroyed()) return
        if (result == "1") {
            limitedActivityDialog?.dismiss()
            // 报名闯关成功
            homeResult?.bmCgStatus = 2
            requestHome()

            showStartAnim(mDatabind.includeHomeTopBar.ivStart)
        }
    }

    /**
     * On success it closes the sign-in dialog, refreshes, scrolls to the top and plays the
     * red-packet animation toward the top bar's ivRed. A null result or a destroyed page both fall
     * to the failure toast.
     */
    private fun onSignInResult(result: SignInResultBean.Result?) {
        if (!isPageDestroyed() && result != null) {
            signInDialog?.dismiss()
            requestHome()
            // 滚动到顶部
            mDatabind.scrollView.smoothScrollTo(0, 0)
            showRedPacketAnim(mDatabind.animStartView)
        } else {
            ToastUtils.show("签到失败！")
        }
    }

    /**
     * No dialog when signed_finish is true. Otherwise the first daily_gold entry marked is_today
     * decides. Example: is_signed 1 means no dialog; is_signed 0, or no entry marked today, shows
     * the dialog with the full list.
     */
    private fun onSignInDaily(result: AnswerSignInBean.Result?) {
        if (isPageDestroyed() || result == null) return
        if (result.signed_finish == true) return
        val today = result.daily_gold?.filter { it.is_today == true }
        if (today != null && today.isNotEmpty()) {
            if (today[0].is_signed == 1) return
        }
        showSignInDialog(result.daily_gold)
    }

    /**
     * Renders one home response. It does nothing after view destruction or while homeResult is
     * null, and the when below renders only SUCCESS responses, so other statuses leave the
     * previous views in place.
     */
    @SuppressLint("SetTextI18n")
    private fun updateHomeUi(response: ApiResponse<AnswerHomeBean.Result>?) {
        if (isPageDestroyed()) return
        homeResult?.let {
            // Music auto-starts only on the first data of each view. onCreateView resets
            // firstDataLoad.
            if (firstDataLoad) {
                MusicManager.start()
                firstDataLoad = false
            }

            when (response?.status) {
                Status.SUCCESS -> {
                    // A missing status counts as 0, which matches none of the branches below.
                    val cgStatus = it.bmCgStatus ?: 0
                    // Any status other than 3 clears the flag. The next time the status becomes 3,
                    // handleCgStatus will request the challenge result once more.
                    if (cgStatus != 3) {
                        // 重置标记，允许3状态弹窗正常弹出
                        SpHelper.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
                    }
                    // 首次进入时只检查一次CG状态
                    if (!challengeChecked) {
                        // When handleCgStatus opens or requests something, the sign-in request is
                        // deferred through pendingAward. The result dialog's dismiss callback or
                        // the limited dialog's primary action sends it later, so two dialogs do
                        // not open at once.
                        if (!handleCgStatus()) mViewModel.getSignInInfo()
                        else pendingAward = true
                        challengeChecked = true
                    }
                    updateTaskViews()
                    // 状态为3或4时隐藏滚动信息
                    mDatabind.vfRollingInfo.apply {
                        // Statuses 3 and 4 hide the broadcast flipper. Every other status fetches
                        // rolling info, which rebuilds the pages in updateRolling.
                        if (it.bmCgStatus == 3) {
                            gone()
                        } else if (it.bmCgStatus == 4) {
                            gone()
                        } else {
                            mViewModel.getRollingInfo()
                            visible()
                        }
                    }
                    // 倒计时结束后再检查一次 CG 状态
                    val remainingTime = it.cgingInfo?.remainingTime ?: 0
                    // pendingCgCheck is set only when the progress countdown finishes. The next
                    // response with no remaining time then does one extra check. For status 3, it
                    // forces the flag to true and requests the result directly, so handleCgStatus
                    // will not request it again. For other statuses, it runs handleCgStatus.
                    if (remainingTime <= 0 && pendingCgCheck) {
                        pendingCgCheck = false
                        val cgStatus = it.bmCgStatus ?: 0
                        if (cgStatus == 3) {
                            SpHelper.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                            mViewModel.getQYResult()
                        } else {
                            handleCgStatus()
                        }
                    }
                    val lives: Int? = it.live?.lives
                    val nextLiveTime: Int? = it.live?.next_live_time // 下次领取体力秒数
                    val sjjsbTimeSec: Int? = it.cgingInfo?.sjjsb_time
                    val topBar = mDatabind.includeHomeTopBar

                    // 体力& 赚到余额
                    topBar.apply {
                        tvLives.text = lives.toString()
                        tvWithdrawal.text = "¥" + it.withdrawalLimit
                        // A next_live_time of -1 shows the fixed text; any other value is
                        // formatted as seconds.
                        val nextLiveText = if (nextLiveTime != null && nextLiveTime == -1) {
                            "已满"
                        } else {
                            TimeFormatter.formatTime(nextLiveTime?.toLong())
                        }
                        tvNextLive.text = nextLiveText
                    }

                    // The badge seconds are reseeded only in status 2, so other statuses keep the
                    // previous value.
                    if (cgStatus == 2) {
                        topBar.sjjsbView.visibility = if ((sjjsbTimeSec ?: 0) > 0) View.VISIBLE else View.GONE
                        sjjsbTime = sjjsbTimeSec ?: 0
                    }

                    // This reduces to nextLiveTime > 0. Example: 90 starts a 90000 ms timer. A
                    // value of -1, 0 or null cancels any running timer.
                    if ((nextLiveTime == null || nextLiveTime != -1) && (nextLiveTime ?: 0) > 0) {
                        startNextLiveTimer((nextLiveTime ?: 0) * 1000L, (sjjsbTimeSec ?: 0) > 0)
                    } else {
                        cancelNextLiveTimer()
                    }

                    // cgadopt is in seconds. A positive value shows the gpNoWithdraw group and
                    // schedules a refresh when it elapses, for example 30 gives a 30000 ms timer.
                    // Zero or null only hides the group and does not cancel an adopt timer that is
                    // already running.
                    val remainingSec = it.cgadopt ?: 0
                    mDatabind.gpNoWithdraw.visibility = if (remainingSec > 0) View.VISIBLE else View.GONE
                    if (remainingSec > 0) startAdoptTimer(remainingSec * 1000L)

                    // -- 开始游戏按钮 --
                    if (cgStatus == 3 || cgStatus == 4 || cgStatus == 1) {
                        val params = iv_start_up.layoutParams as ConstraintLayout.LayoutParams
                        params.topMargin = DimenUtils.dpToPx(36)
                        iv_start_up.layoutParams = params
                        mDatabind.ivStartButton.setImageResource(R.mipmap.btn_start_up)
                        mDatabind.includePassProgressBar.root.gone()
                        mDatabind.tvNoticeInfo.visible()
                    }

                    when (cgStatus) {
                        1 -> {
                            toggleTipAnim(true)
                            mDatabind.tvNoticeInfo.text = Html.fromHtml(
                                "报名闯关，最高可得<font color='#F0393A'>1000元</font>",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        }
                        2 -> {
                            // The layout params are mutated, not rebuilt, so a top margin set by
                            // an earlier 1, 3 or 4 render stays while status 2 adds its bottom
                            // margin.
                            val params = iv_start_up.layoutParams as ConstraintLayout.LayoutParams
                            params.bottomMargin = DimenUtils.dpToPx(25)
                            iv_start_up.layoutParams = params
                            toggleTipAnim(true)
                            // -- 过关页面 --
                            mDatabind.ivStartButton.setImageResource(R.mipmap.btn_continue_pass)
                            mDatabind.includePassProgressBar.root.visible()
                            mDatabind.tvNoticeInfo.gone()
                            val passCgNum = it.cgingInfo?.cgNum

                            // cgNum drives both the bar and the count text, which is shown out of
                            // 1000. A null count sets the bar to 0.
                            mDatabind.includePassProgressBar.progressBar.progress = passCgNum ?: 0
                            mDatabind.includePassProgressBar.tvTime.text = Html.fromHtml(
                                "剩余时间:<font color='#F0393A'>${TimeFormatter.formatCountdown(it.cgingInfo?.remainingTime?.toLong())}</font>",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                            mDatabind.includePassProgressBar.tvCgNum.text = "$passCgNum/1000"

                            // remainingTime is in seconds. Example: 125 starts a 125000 ms timer
                            // that refreshes the label every second and, on finish, schedules the
                            // pendingCgCheck refresh.
                            val remainingTimeVal = it.cgingInfo?.remainingTime ?: 0
                            if (remainingTimeVal > 0) {
                                val durationMs = it.cgingInfo?.remainingTime?.let { v -> v * 1000L } ?: 0L
                                startProgressTimer(durationMs)
                            }

                            mDatabind.includePassProgressBar.tvCgDone.text = Html.fromHtml(
                                "已闯:<font color='#F0393A'>${it.cgingInfo?.cgNum}关</font>",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        }
                        3 -> {
                            toggleTipAnim(false)
                            val drawRule = it.drawRule
                            // drawRule.money is a string parsed as a float, with null read as "0".
                            // A positive amount shows the levels and money still needed; otherwise
                            // routine_money is shown. A non-numeric string would throw from
                            // toFloat.
                            mDatabind.tvNoticeInfo.text = if ((drawRule?.money ?: "0").toFloat() > 0f) {
                                Html.fromHtml(
                                    "再闯<font color='#F0393A'>${drawRule?.num}关，</font>可提现<font color='#F0393A'>${drawRule?.money}元</font>",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            } else {
                                Html.fromHtml(
                                    "再赚<font color='#F0393A'>${drawRule?.routine_money}</font>元，即可提现",
                                    Html.FROM_HTML_MODE_LEGACY,
                                )
                            }
                        }
                        4 -> {
                            toggleTipAnim(false)
                            val drawRule = it.drawRule
                            mDatabind.tvNoticeInfo.text = Html.fromHtml(
                                "再赚<font color='#F0393A'>${drawRule?.routine_money}</font>元，即可提现",
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores null results and results arriving after the view is destroyed.
     */
    private fun onRollingResult(result: AnswerRollingBean.Result?) {
        if (isPageDestroyed() || result == null) return
        updateRolling(result)
    }

    /** 每页两条滚动信息 */
    private fun updateRolling(result: AnswerRollingBean.Result) {
        // Old pages are removed and flipping stopped first, so a rebuild never mixes old and new
        // pages.
        mDatabind.vfRollingInfo.removeAllViews()
        if (mDatabind.vfRollingInfo.isFlipping) {
            mDatabind.vfRollingInfo.stopFlipping()
        }
        // Only an empty list returns early. A null list gives size 0, builds no pages, and still
        // reaches startFlipping.
        if (result.broadcastList?.isEmpty() == true) return
        val size = result.broadcastList?.size ?: 0
        // Rounds size / 2 up. Example: 5 items give 3 pages, and the last page holds only item 4.
        val pageCount = if (size % 2 == 1) size / 2 + 1 else size / 2
        for (i in 0 until pageCount) {
            val layout = LinearLayout(context)
            layout.orientation = LinearLayout.VERTICAL
            // One params instance is shared by both rows of a page, each with an 8 dp top margin.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = DimenUtils.dpToPx(8)
            val first = i * 2
            if (first < size) {
                val binding = ItemRollingInfoBinding.inflate(layoutInflater)
                binding.item = result.broadcastList?.get(first)
                layout.addView(binding.root, params)
            }
            val second = first + 1
            if (second < size) {
                val binding = ItemRollingInfoBinding.inflate(layoutInflater)
                binding.item = result.broadcastList?.get(second)
                layout.addView(binding.root, params)
            }
            mDatabind.vfRollingInfo.addView(layout)
        }
        mDatabind.vfRollingInfo.startFlipping()
    }

    /**
     * Uses the status inside the challenge result, not the home status. 2 opens result type 0, 5
     * opens type 1, and any other value opens nothing.
     */
    private fun onQyResult(result: AnswerQYResultBean.Result?) {
        if (isPageDestroyed() || result == null) return
        when (result.bm_cg_status) {
            2 -> {
                showChallengeResultDialog(type = 0)
            }
            5 -> {
                showChallengeResultDialog(type = 1)
            }
        }
    }

    /**
     * Starts Alipay authorization with auth_str, using an empty string when it is null. Success
     * posts true to aliBindResultLiveData and refreshes home data; failure posts false.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun onAlipayAuthResult(result: AlipayAuthBean.Result?) {
        if (isPageDestroyed() || result == null || activity == null) return
        AliAuthHelper.authorize(
            activity!!, result.auth_str ?: "",
            { mViewModel.aliBindResultLiveData.value = true; requestHome() },
            { mViewModel.aliBindResultLiveData.value = false },
        )
    }

    /**
     * The withdraw-way dialog closes on either outcome. Only success shows the toast and hides the
     * no-withdraw group without waiting for a refresh.
     */
    private fun onWithdrawResult(response: Boolean) {
        if (isPageDestroyed()) return
        withdrawWayDialog?.dismiss()
        if (response) {
            ToastUtils.show(getString(R.string.apply_withdraw_success))
            mDatabind.gpNoWithdraw.gone()
        }
    }

    /**
     * Marks the phone as bound locally, so the result dialog's withdraw action goes straight to
     * the withdraw-way dialog, then closes verification and opens that dialog.
     */
    private fun onBindPhoneResult(response: Boolean) {
        if (response) {
            homeResult?.bind_phone = true
            securityDialog?.dismiss()
            // 关闭安全验证弹窗，弹出提现方式选择弹窗
            showWithdrawWayDialog()
        }
    }

    // ─── Animation ───────────────────────────────────────────────────────────────

    /** 领取体力成功动画 */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLivesAnim(startView: View?) {
        // Skips when the page is destroyed, the start view is null or the fragment is detached.
        if (isPageDestroyed() || startView == null) return
        activity ?: return

        // Built once per view: a later call with a different start view still animates from the
        // view given first.
        if (livesAnimManager == null) {
            livesAnimManager = AnimManager.Builder()
                .apply {
                    context(activity!!)
                    module(AnimManager.AnimModule.SMALL)
                    startView(startView)
                    endView(mDatabind.includeHomeTopBar.ivStart)
                    listener(object : AnimManager.Listener {
                        override fun onEnd(manager: AnimManager) {
                            UiHandler.postDelayed({ stopAllAnims() }, 2000L)
                        }

                        override fun onStart(manager: AnimManager) {}
                    })
                    tag("")
                    duration(1000L)
                }.build()
        }
        // One immediate run plus four posted runs at 100 ms steps gives five starts within 400 ms.
        // Each onEnd posts stopAllAnims 2 seconds later, which stops all three managers, not only
        // this one.
        runLivesAnim()
        postLivesAnim(100L)
        postLivesAnim(200L)
        postLivesAnim(300L)
        postLivesAnim(400L)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showRedPacketAnim(startView: View?) {
        // Same pattern as the lives animation, but it flies toward the top bar's ivRed.
        if (isPageDestroyed() || startView == null) return
        activity ?: return

        if (redPacketAnimManager == null) {
            redPacketAnimManager = AnimManager.Builder()
                .apply {
                    context(activity!!)
                    module(AnimManager.AnimModule.SMALL)
                    startView(startView)
                    endView(mDatabind.includeHomeTopBar.ivRed)
                    listener(object : AnimManager.Listener {
                        override fun onEnd(manager: AnimManager) {
                            UiHandler.postDelayed({ stopAllAnims() }, 2000L)
                        }

                        override fun onStart(manager: AnimManager) {}
                    })
                    tag("red")
                    duration(1000L)
                }.build()
        }
        runRedPacketAnim()
        postRedPacketAnim(100L)
        postRedPacketAnim(200L)
        postRedPacketAnim(300L)
        postRedPacketAnim(400L)
    }

    /**
     * Posted through UiHandler, not through the view, so the run can fire after the view is gone.
     * runRedPacketAnim re-checks isPageDestroyed.
     */
    private fun postRedPacketAnim(delay: Long) {
        UiHandler.postDelayed({ runRedPacketAnim() }, delay)
    }

    private fun postLivesAnim(delay: Long) {
        UiHandler.postDelayed({ runLivesAnim() }, delay)
    }

    /**
     * A null manager, for example after onDestroyView nulled it, makes this a no-op.
     */
    private fun runRedPacketAnim() {
        if (!isPageDestroyed()) {
            redPacketAnimManager?.start()
        }
    }

    private fun runLivesAnim() {
        if (!isPageDestroyed()) {
            livesAnimManager?.start()
        }
    }

    /**
     * Starts or cancels only when the running state differs, so repeated renders in the same
     * status do not restart the animator.
     */
    private fun toggleTipAnim(start: Boolean) {
        if (start) {
            mDatabind.tvThousandsYuanTip.visible()
            if (tipAnimator?.isRunning == false) {
                tipAnimator?.start()
            }
        } else {
            mDatabind.tvThousandsYuanTip.gone()
            if (tipAnimator?.isRunning == true) {
                tipAnimator?.cancel()
            }
        }
    }

    /** 开始闯关动画 */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showStartAnim(startView: View?) {
        // ClickUtils.isAllowClick throttles this, and unlike the other animations it does not
        // check isPageDestroyed.
        if (!ClickUtils.isAllowClick()) return
        if (startView == null) return
        activity ?: return
        // 播放启动动画
        if (startAnimManager == null) {
            startAnimManager = AnimManager.Builder()
                .apply {
                    context(activity!!)
                    duration(600L)
                    module(AnimManager.AnimModule.SMALL)
                    startView(startView)
                    endView(mDatabind.ivStartTarget)
                    listener(object : AnimManager.Listener {
                        override fun onEnd(manager: AnimManager) {
                            // With any status other than 2 and lives at or below 0 (null counts as
                            // 0), it shows the energy dialog and does not navigate. Example:
                            // status 1 with 0 lives opens the dialog.
                            startAnimManager?.stop()
                            if (homeResult?.bmCgStatus != 2) {
                                if ((homeResult?.live?.lives ?: 0) <= 0) {
                                    showEnergyOverDialog()
                                    return
                                }
                            }
                            // Set before navigating, so returning to this screen reloads the data.
                            refreshOnResume = true
                            if (homeResult?.bmCgStatus == 2) {
                                // 进入游戏界面
                                StatisticsManager.getInstance().onEvent(AppConfig.CG_PAGE, "cgpg_qycganswer_ready")
                            }
                            // Status 2 opens AnswerQYActivity; every other status opens
                            // AnswerIdiomNewFragment.
                            if (homeResult?.bmCgStatus == 2) {
                                startActivity(Intent(activity, AnswerQYActivity::class.java))
                            } else {
                                BaseReplaceFragmentActivity.startFragment(AnswerIdiomNewFragment(), activity)
                            }
                        }

                        override fun onStart(manager: AnimManager) {}
                    })
                    tag("animImgUrl")
                }.build()
        }
        startAnimManager?.start()
    }

    /**
     * Stops all three managers together, so one animation's delayed stop also ends the others.
     */
    private fun stopAllAnims() {
        redPacketAnimManager?.stop()
        startAnimManager?.stop()
        livesAnimManager?.stop()
    }

    // ─── CG State (bmCgStatus 1~4) ───────────────────────────────────────────────

    /**
     * 根据返回的CG状态选择弹窗进行展示
     * @return Boolean true：有弹窗弹出， false：无弹窗弹出
     */
    private fun handleCgStatus(): Boolean {
        // Returns true when it opened a dialog or requested the challenge result. Both values are
        // read before the null check, but with no data they default to 0 and the method returns
        // false. Status 1 always returns true: a positive bm_count requests the result, otherwise
        // the limited dialog opens. Status 3 acts only while the flag is false, then sets it, so
        // later calls fall through to false.
        val cgStatus = homeResult?.bmCgStatus ?: 0
        val bmCount = homeResult?.bm_count ?: 0
        if (homeResult == null) return false
        when (cgStatus) {
            1 -> { // 未报名
                if (bmCount > 0) {
                    mViewModel.getQYResult()
                } else {
                    // 页面埋点
                    StatisticsManager.getInstance().onEvent(AppConfig.CG_PAGE, "cgpg_qycgpopup_show")
                    showLimitedActivityDialog()
                }
                return true
            }
            3 -> {
                if (!SpHelper.getBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)) {
                    mViewModel.getQYResult()
                    SpHelper.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                    return true
                }
            }
            else -> return false
        }
        return false
    }

    /**
     * Each call builds a new dialog from the cached challenge result, after dismissing one that is
     * still showing. Event 0 applies for the challenge. Event 1 opens verification only when
     * bind_phone is explicitly false; true or null goes to withdraw-way selection.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showChallengeResultDialog(type: Int) {
        if (activity == null) return
        // 已经展示了
        if (answerResultDialog?.isShow == true) {
            answerResultDialog?.dismiss()
        }
        val builder = createPopupBuilder()
        val qyResult = mViewModel.qyResultLiveData.value
        val dialog: BasePopupView = AnswerResultDialog(activity!!, type, qyResult, { event ->
            when (event) {
                0 -> mViewModel.applyChallenge()
                1 -> {
                    // 游戏闯关提现活动
                    StatisticsManager.getInstance().onEvent(AppConfig.CG_PAGE, "qytxpopup_click")
                    if (homeResult?.bind_phone == false) {
                        // 未认证弹窗
                        showSecurityDialog()
                    } else {
                        // 选择提现方式弹窗
                        showWithdrawWayDialog()
                    }
                }
            }
        }, {
            // The dismiss callback sends the sign-in request that updateHomeUi deferred, once.
            if (pendingAward) {
                mViewModel.getSignInInfo()
                pendingAward = false
            }
        })
        builder.asCustom(dialog)
        answerResultDialog = dialog
        dialog.show()
    }

    /**
     * The width is the screen width minus 40 dp. The dialog is reused after the first build.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSignInDialog(daily: List<AnswerSignInBean.Result.Daily_gold>?) {
        if (activity == null) return
        // 页面埋点
        StatisticsManager.getInstance().onEvent(AppConfig.CG_PAGE, "cgpg_signmoneypopup_show")
        if (signInDialog == null) {
            val builder = createPopupBuilder()
            builder.popupWidth(ScreenUtils.getScreenWidth(context) - DimenUtils.dpToPx(40))
            signInDialog = AnswerHomeSignInDialog(activity!!, mViewModel, daily)
                .also { builder.asCustom(it) }
        }
        signInDialog?.show()
    }

    /**
     * Reused after the first build, so its mViewModel-driven state persists between openings.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawWayDialog() {
        if (activity == null) return
        if (withdrawWayDialog == null) {
            val builder = createPopupBuilder()
            builder.popupWidth(ScreenUtils.getScreenWidth(context) - DimenUtils.dpToPx(40))
            withdrawWayDialog = SelectWithdrawWayDialog(activity!!, mViewModel)
                .also { builder.asCustom(it) }
        }
        withdrawWayDialog?.show()
    }

    /** 弹出体力领完弹窗 */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        // The dialog's action calls takeLives, and onTakeLivesResult dismisses it when the result
        // comes back.
        if (activity == null) return
        if (energyOverDialog == null) {
            val builder = createPopupBuilder()
            builder.popupWidth(ScreenUtils.getScreenWidth(context) - DimenUtils.dpToPx(40))
            energyOverDialog = EnergyOverDialog(activity!!) { mViewModel.takeLives() }
                .also { builder.asCustom(it) }
        }
        energyOverDialog?.show()
    }

    /** 弹出领取限时活动弹窗 */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        if (activity == null) return
        val builder = createPopupBuilder()
        builder.popupWidth(ScreenUtils.getScreenWidth(context))
        limitedActivityDialog = LimitedActivityDialog(activity!!, object : LimitedActivityDialog.Listener {
            override fun onPrimary() {
                // Sends the deferred sign-in request the same way as the result dialog's dismiss
                // callback.
                if (pendingAward) {
                    mViewModel.getSignInInfo()
                    pendingAward = false
                }
            }

            override fun onRules() {
                // 点击后是查看规则页面
                val url = homeResult?.ctivity_rules_link
                if (!TextUtils.isEmpty(url)) {
                    val bundle = bundleOf(
                        Pair("web_url", url),
                        Pair("web_titlebar_bg_is_alpha", true),
                    )
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtras(bundle)
                    activity?.startActivity(intent)
                } else {
                    ToastUtils.show("暂无链接")
                }
            }

            override fun onClose() {
                // 页面埋点
                StatisticsManager.getInstance().onEvent(AppConfig.CG_PAGE, "cgpg_qycgpopup_click")
                // The close action applies for the challenge instead of just dismissing.
                mViewModel.applyChallenge()
            }
        }).also {
            builder.asCustom(it)
        }
        limitedActivityDialog?.show()
    }

    /** 弹出游戏任务弹窗 */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showGameTaskDialog() {
        // Uses its own XPopup.Builder: it slides in from the bottom, the back key does not close
        // it, and it is full width.
        if (activity == null) return
        if (gameTaskDialog == null) {
            val builder = XPopup.Builder(context)
            builder.popupAnimation(PopupAnimation.TranslateFromBottom)
            builder.dismissOnBackPressed(false)
            builder.isDestroyOnDismiss(true)
            builder.popupWidth(ScreenUtils.getScreenWidth(context))
            gameTaskDialog = GameTaskDialog(
                activity!!, mViewModel,
                {
                    // Start callback: sets the flag just as the start button does, so status 3
                    // does not block the start.
                    StatisticsManager.getInstance().onEvent(AppConfig.CG_PAGE, "cgtasklist_cgbutton_click")
                    SpHelper.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                    startChallenge()
                },
                {
                    // Wallet callback: sets refreshOnResume before leaving, matching the top-bar
                    // withdraw entry.
                    refreshOnResume = true
                    BaseReplaceFragmentActivity.startFragment(UserWalletFragment(), activity)
                },
                { flag: Boolean ->
                    requestHome()
                    if (flag) showRedPacketAnim(mDatabind.animStartView)
                },
                { mViewModel.getSignInInfo() },
            ).also { builder.asCustom(it) }
        }
        gameTaskDialog?.show()
    }

    /** 弹出安全验证弹窗 */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSecurityDialog() {
        // Opens the keyboard automatically and moves the dialog up with it. It is reused after the
        // first build.
        if (activity == null) return
        if (securityDialog == null) {
            val builder = createPopupBuilder()
            builder.autoOpenSoftInput(true)
            builder.moveUpToKeyboard(true)
            securityDialog = SecurityVerificationDialog(activity!!, mViewModel).also { builder.asCustom(it) }
        }
        securityDialog?.show()
    }

    /** 游戏排行榜 */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showRankDialog() {
        // Reached only from RankingClickHandler, after its network check.
        if (activity == null) return
        if (rankDialog == null) {
            val builder = createPopupBuilder()
            builder.popupWidth(ScreenUtils.getScreenWidth(context) - DimenUtils.dpToPx(40))
            rankDialog = RankDialog(activity!!, mViewModel).also { builder.asCustom(it) }
        }
        rankDialog?.show()
    }

    // ─── Timer ───────────────────────────────────────────────────────────────────

    /** 更新任务按钮 & 任务指引视图 */
    private fun updateTaskViews() {
        // The guide hint shows until the task button is first tapped. An award tip hides the guide
        // hint and shows the award badge instead.
        if (isPageDestroyed()) return
        if (!SpHelper.getBoolean("KEY_ANSWER_TASK_GUIDE", false)) {
            mDatabind.lavTaskLookup.visible()
        }
        val showAward = homeResult?.is_task_tip == true
        if (showAward) {
            mDatabind.lavTaskTakeAward.visible()
            mDatabind.lavTaskLookup.gone()
        } else {
            mDatabind.lavTaskTakeAward.gone()
        }
    }

    /** 启动闯关剩余时间倒计时（durationMs = 剩余毫秒）*/
    private fun startProgressTimer(durationMs: Long) {
        // Any running timer is cancelled first, because every status-2 render with time left calls
        // this again.
        cancelProgressTimer()
        progressTimer = object : CountDownTimer(durationMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (isPageDestroyed()) return
                // millisUntilFinished / 1000 passes whole seconds to formatCountdown, the same
                // unit the initial render uses.
                mDatabind.includePassProgressBar.tvTime.text = Html.fromHtml(
                    "剩余时间:<font color='#F0393A'>${TimeFormatter.formatCountdown(millisUntilFinished / 1000)}</font>",
                    Html.FROM_HTML_MODE_LEGACY
                )
            }

            // Sets pendingCgCheck before refreshing, so the next response runs the extra status
            // check in updateHomeUi.
            override fun onFinish() {
                cancelProgressTimer()
                pendingCgCheck = true
                requestHome()
            }
        }.also { it.start() }
    }

    private fun cancelProgressTimer() {
        progressTimer?.cancel()
    }

    /** 启动下次领取体力倒计时 */
    private fun startNextLiveTimer(durationMs: Long, hasSjjsbTime: Boolean) {
        // Restarted on every qualifying render. countdownMillis starts at the full duration and
        // follows each tick.
        cancelNextLiveTimer()
        countdownMillis = durationMs
        nextLiveTimer = object : CountDownTimer(durationMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countdownMillis = millisUntilFinished
                if (isPageDestroyed()) return
                mDatabind.includeHomeTopBar.tvNextLive.text = TimeFormatter.formatTime(millisUntilFinished / 1000)
                // Ticks about once a second, so the badge counts down with the timer. Example:
                // sjjsbTime 3 hides the badge on the third tick. When hasSjjsbTime is false, the
                // badge seconds are left unchanged.
                if (hasSjjsbTime && sjjsbTime > 0) {
                    sjjsbTime--
                    if (sjjsbTime <= 0) {
                        mDatabind.includeHomeTopBar.sjjsbView.gone()
                    }
                }
            }

            // When lives become claimable, the refresh re-renders the count and restarts or
            // cancels this timer.
            override fun onFinish() {
                cancelNextLiveTimer()
                requestHome()
            }
        }.also { it.start() }
    }

    private fun cancelNextLiveTimer() {
        nextLiveTimer?.cancel()
    }

    private fun startAdoptTimer(durationMs: Long) {
        cancelAdoptTimer()
        // Does nothing per tick. It exists only to refresh home data when the cgadopt time ends,
        // so the no-withdraw group updates.
        adoptTimer = object : CountDownTimer(durationMs, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                cancelAdoptTimer()
                requestHome()
            }
        }.also { it.start() }
    }

    private fun cancelAdoptTimer() {
        adoptTimer?.cancel()
    }

    /** 点击“开始游戏”按钮： 开始游戏 */
    fun startChallenge() {
        if (handleCgStatus()) return
        // 播放点击动画（带结束回调：动画结束后判断体力是否耗尽）
        showStartAnim(mDatabind.includeHomeTopBar.ivStart)
    }

    // ─── Inner Class ─────────────────────────────────────────────────────────────

    inner class RankingClickHandler {
        /**
         * Bound through mDatabind.click and called from the layout. It does nothing when
         * ClickUtils reports no usable network.
         */
        fun onRankingClick() {
            if (!ClickUtils.isNetworkOk()) return
            // 页面埋点
            StatisticsManager.getInstance().onEvent(AppConfig.CG_PAGE, "cgpg_rankinglist_click")
            showRankDialog()
        }
    }
}
