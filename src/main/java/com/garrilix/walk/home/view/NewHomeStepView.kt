/*
 * Builds and runs the home step page. It inflates one layout, registers a MultiTypeAdapter binder
 * for each row class, and fills a vertical RecyclerView with the rows HomeStepPresenter loads. The
 * presenter calls back into showUserInfo, onLoadFinished, setTaskBeans and the RTA and guide
 * checks. The first loaded row is expected to be NewHomeMainUserInfo, so header updates, gold
 * events and guide flags all redraw adapter position 0. Three TimerHelper loops walk the shared
 * items list, lowering video, task and header counters in place and redrawing the rows that
 * changed. onCreateView must run first, because it registers with EventBus and creates the views;
 * stopTimersAndEvents unregisters and stops the timers.
 */
package com.garrilix.walk.home.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeShowListTitleEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.EventConstants
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.TargetWithdrawDialog
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.HomeStepPresenter
import com.garrilix.walk.home.view.binder.MainFlowTopItemViewBinder
import com.garrilix.walk.home.view.binder.VideoTaskBinder
import com.garrilix.walk.home.view.binder.MainStepPosition
import com.garrilix.walk.home.view.binder.NewHomeDoubleTaskBinder
import com.garrilix.walk.home.view.binder.NewHomeSingleTaskBinder
import com.garrilix.walk.home.view.binder.TaskCategoryTitleBinder
import com.garrilix.walk.home.view.binder.MeDividerBinder
import com.garrilix.walk.home.view.binder.SingleImageTaskBinder
import com.garrilix.walk.home.view.binder.ToolImageTaskBinder
import com.garrilix.walk.home.view.binder.HomeImageTaskBinder
import com.garrilix.walk.home.view.binder.LotteryTaskBinder
import com.garrilix.walk.home.view.binder.AtmTaskBinder
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.NumberUtils
import com.garrilix.walk.utils.TimerHelper
import com.garrilix.walk.widget.FloatingWidget

import kotlin.math.max

import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.GlobalConfig
import unnamed.HomeDataView
import unnamed.HomeStepListener
import unnamed.HomeViewContract
import unnamed.Logger
import unnamed.SpHelper
import unnamed.StatisticsManager
import unnamed.click

/**
 * Serves as the pull-to-refresh listener, the touch listener of the list, and the HomeDataView and
 * HomeViewContract that binders and the presenter call back into; user actions are forwarded to
 * mListener.
 */
class NewHomeStepView(
    private val mContext: Activity,
    private val mPresenter: HomeStepPresenter,
    private val mListener: HomeStepListener,
) :
    PullRefreshLayout.OnRefreshListener,
    HomeDataView, HomeViewContract, View.OnTouchListener {

    private val TAG = "HomeStepView"

    private var rootView: RelativeLayout? = null
    private var recyclerView: RecyclerView? = null

    /**
     * The same list instance is passed to adapter.setItems, and the timers change its elements in
     * place, so a notifyItemChanged on an index redraws the updated object.
     */
    private val items: MutableList<Any> = java.util.ArrayList()
    private var adapter: MultiTypeAdapter? = null
    private var layoutManager: XLinearLayoutManager? = null

    private var loadingBar: ProgressBar? = null
    private var emptyView: TextView? = null

    private var refreshLayout: PullRefreshLayout? = null     //下拉刷新控件

    private var floatingWidget: FloatingWidget? = null

    private var thousandsWidget: FloatingWidget? = null

    private var animationLayout: LinearLayout? = null
    private var feedbackView: ImageView? = null

    /**
     * Taken from infoList[0] in showUserInfo; that object is also items[0], so setTaskBeans,
     * updateGuideState and onTouch change it through this field and only need to redraw row 0.
     */
    private var mUserInfo: NewHomeMainUserInfo? = null

    /**
     * Set true by onLoadFinished; cleared by showUserInfo and resetLoadFlag.
     */
    private var needsReload: Boolean = false
    /**
     * timer drives VideoTaskInfo remain_time, taskTimer drives ListBean countdown, and hbTimer
     * drives the header's taskBeanList times and yundongRedTime.
     */
    private val timer = TimerHelper()
    private val taskTimer = TimerHelper()
    private val hbTimer = TimerHelper()

    /**
     * EventBus registration here is undone in stopTimersAndEvents. The inflate must come before
     * initView, which looks up views inside rootView.
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)

        rootView = LayoutInflater.from(mContext)
            .inflate(R.layout.new_home_step_view, null) as RelativeLayout

        initView()

        // Writes 1 under KEY_TO_MAIN_ACTIVITY each time the view is created; this class never
        // reads it back.
        SpHelper.putInt("KEY_TO_MAIN_ACTIVITY", 1)
        ClickUtils.reset()
        //刷新
        Logger.i(TAG, "loadPageData--onCreate")
        // Goes through loadData, which resets the binder's step index before it asks the presenter
        // for the page.
        loadData()
    }

    private fun stopHbTimer() {
        hbTimer.stop()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {

        adapter = MultiTypeAdapter()
        adapter!!.register(
            NewHomeMainUserInfo::class.java,
            MainFlowTopItemViewBinder(this)
        ) //用户信息模块
        adapter!!.register(HomeSingleImageTask::class.java, SingleImageTaskBinder())
        adapter!!.register(NewHomeSingleTask::class.java, NewHomeSingleTaskBinder())
        // NewHomeDoubleTaskBinder needs a FragmentActivity, so with any other Activity no binder
        // is registered for NewHomeDoubleTask rows.
        if (mContext is FragmentActivity) {
            adapter!!.register(
                NewHomeDoubleTask::class.java,
                NewHomeDoubleTaskBinder(mContext)
            )
        }
        adapter!!.register(HomeLotteryTask::class.java, LotteryTaskBinder())            //抽奖模块
        adapter!!.register(HomeImageTask::class.java, HomeImageTaskBinder())            //图片样式
        // The tool image binder's callback only forwards to mListener.onNotify.
        adapter!!.register(HomeToolImageTask::class.java, ToolImageTaskBinder {
            notifyListener()
        })

        adapter!!.register(HomeMeDivider::class.java, MeDividerBinder())
        adapter!!.register(HomeTaskCategoryTitle::class.java, TaskCategoryTitleBinder())
        adapter!!.register(VideoTaskInfo::class.java, VideoTaskBinder())                    //视频任务
        adapter!!.register(ATMTaskInfo::class.java, AtmTaskBinder())

        // Clicks on task list rows go straight to the presenter. scrollToGuideTarget later reads
        // the static MainStepPosition.position that this binder maintains.
        adapter!!.register(
            HomeTask.DataBean.ListBean::class.java,
            MainStepPosition(EventConstants.HOME_TASK, 0).apply { setOnTaskClick(mPresenter::onTaskItemClick) }
        )

        recyclerView = rootView!!.findViewById(R.id.recycler_view)
        emptyView = rootView!!.findViewById(R.id.empty_view)
        loadingBar = rootView!!.findViewById(R.id.loading_bar)
        refreshLayout =
            rootView!!.findViewById(R.id.pull_refresh_layout)               //下拉刷新
        animationLayout = rootView!!.findViewById(R.id.animationLay)
        feedbackView = rootView!!.findViewById(R.id.feedback_iv)

        layoutManager = XLinearLayoutManager(mContext)
        layoutManager!!.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = layoutManager
        // Without an item animator, the once-per-tick notifyItemChanged calls redraw countdown
        // rows in place instead of cross-fading them.
        recyclerView?.itemAnimator = null
        recyclerView?.adapter = adapter

        // onTouch always returns false, so the RecyclerView still scrolls; the listener only
        // clears the header guide flag.
        recyclerView?.setOnTouchListener(this)
        emptyView?.setOnClickListener { v -> onEmptyViewClick(v) }

        //下拉刷新初始化
        refreshLayout?.setOnRefreshListener(this)

        floatingWidget = rootView!!.findViewById(R.id.floatingWidget)
        floatingWidget?.setOnClickListener { v -> onFloatingClick(v) }

        animationLayout?.setOnClickListener { onCashRedEnvelopeClick() }

        thousandsWidget = rootView?.findViewById(R.id.fw_thousands_yuan_pass)
        thousandsWidget?.click {
            StatisticsManager.getInstance()
                .onEvent(AppConfig.context, "homepg_1000yuanicon_click")
            this@NewHomeStepView.mListener.onThousandsClick()
        }

        // Opens the feedback page in WebViewActivity using the user's kf_url. showUserInfo shows
        // this icon only when kf_url is non-empty.
        feedbackView?.click {
            val intent = Intent(this@NewHomeStepView.mContext, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", getUserInfo()?.data?.kf_url)
            bundle.putString("Task", "H5")
            bundle.putString("Title", "意见反馈")
            bundle.putBoolean("isShowClose", true)
            intent.putExtras(bundle)
            this@NewHomeStepView.mContext.startActivity(intent)
        }

    }

    private fun notifyListener() {
        mListener.onNotify()
    }

    /**
     * Used when the empty view is tapped. Unlike loadData, it also hides the loading bar and the
     * empty view before reloading.
     */
    fun autoRefresh() {
        hideLoading()
        hideEmptyView()
        // Clears the binder's stored red-packet slot before each reload.
        MainFlowTopItemViewBinder.setStepIndex(-1)
        //刷新
        Logger.i(TAG, "loadPageData--onAutoRefresh")
        mPresenter.loadPageData()
    }

    private fun loadData() {
        MainFlowTopItemViewBinder.setStepIndex(-1)
        mPresenter.loadPageData()
    }

    private fun onEmptyViewClick(v: View) {
        // ClickUtils.canClick stops repeated taps on the empty view from starting overlapping
        // reloads.
        if (ClickUtils.canClick()) {
            autoRefresh()
        }
    }

    private fun onFloatingClick(v: View) {
        mListener.onFloatingClick()
    }

    fun stopFloatingWidget() {
        floatingWidget?.stop()
    }

    private fun onCashRedEnvelopeClick() {
        val intent = Intent(mContext, CashRedEnvelopeActivity::class.java)
        mContext.startActivity(intent)
    }


    /**
     * Each tick lowers every positive remain_time by 1 and redraws that row. Rows at 0, and rows
     * without data, are left alone and stop being redrawn.
     */
    private fun startVideoCountdown() {
        timer.start(0, 1100) {
            if (adapter != null && items.size > 0) {
                for (v in items.indices) {
                    val item = items[v]
                    if (item is VideoTaskInfo) {
                        if (item.data != null && item.data.remain_time > 0) {
                            item.data.remain_time -= 1
                            adapter!!.notifyItemChanged(v)
                        }
                    }
                }
            }
        }

    }


    private fun stopTimer() {
        timer.stop()
    }

    /**
     * Works like the video countdown, but on each ListBean's countdown. For example, a row at 3
     * shows 2, 1 and 0 over three ticks, and then stops being redrawn.
     */
    private fun startTaskCountdown() {
        taskTimer.start(0, 1100) {
            if (adapter != null && items.size > 0) {
                for (v in items.indices) {
                    val item = items[v]
                    if (item is HomeTask.DataBean.ListBean) {
                        if (item.countdown > 0) {
                            item.countdown -= 1
                            adapter!!.notifyItemChanged(v)
                        }
                    }
                }
            }
        }

    }

    fun stopTaskTimer() {
        taskTimer.stop()
    }

    private fun hideLoading() {
        loadingBar?.visibility = View.GONE
    }

    private fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    /**
     * Checked before the floating widgets are set up, so nothing is bound to an Activity that is
     * finishing or destroyed.
     */
    private val isActivityGone: Boolean
        get() = mContext.isFinishing || mContext.isDestroyed

    /**
     * Runs 800 ms after showUserInfo posts it. If the url fails to load, Glide falls back to the
     * local home_float_thousands_pass image.
     */
    private fun showThousandsIcon(url: String?) {
        thousandsWidget?.run {
            init()
            Glide.with(AppConfig.context).load(url).error(R.mipmap.home_float_thousands_pass)
                .into(thousandsWidget!!)
            setActivity(mContext)
            setVisibilityMode(View.GONE)
            start()
        }
    }


    /**
     * The counterpart of onCreateView's EventBus registration. It also stops all three timers, so
     * no tick touches items after teardown.
     */
    override fun stopTimersAndEvents() {
        EventBus.getDefault().unregister(this)
        stopTimer()
        stopHbTimer()
        stopTaskTimer()
    }

    /**
     * Called with the rows the presenter loaded. It stops the spinner, then either keeps the
     * current rows, shows the empty view, or replaces every row. The early returns for an empty
     * list or missing data skip the ad check at the end.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showUserInfo(infoList: List<*>?) {
        Logger.i(TAG, "showUserInfo----")
        hideLoading()
        needsReload = false
        refreshLayout?.setRefreshing(false)

        if (adapter != null) {
            // A null or empty result keeps the rows already shown. The empty view appears only if
            // the adapter holds no rows at all.
            if (infoList == null || infoList.isEmpty()) {
                if (adapter!!.getItems().isEmpty()) {
                    showEmptyView()
                }
                return
            }

            // The list must start with NewHomeMainUserInfo. Any other first element leads to the
            // empty view in the else branch, and the old rows stay.
            if (infoList[0] != null && infoList[0] is NewHomeMainUserInfo) {
                mUserInfo = infoList[0] as NewHomeMainUserInfo?

                //意见反馈
                feedbackView!!.visibility =
                    if (TextUtils.isEmpty(mUserInfo?.data?.kf_url)) View.GONE else View.VISIBLE

                val userInfoBean: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean? = mUserInfo?.data

                // User info without data counts as empty. Nothing is replaced, and the method
                // returns before the ad check.
                if (userInfoBean == null) {
                    showEmptyView()
                    return
                }

                if (floatingWidget != null && !isActivityGone) {
                    val floatUrl = userInfoBean.pfhbIcon
                    Logger.i(TAG, "floatUrl = $floatUrl")
                    // An empty pfhbIcon stops the floating widget. Otherwise the widget is
                    // re-initialised and started with that icon, falling back to home_icon_piao.
                    if (TextUtils.isEmpty(floatUrl)) {
                        floatingWidget!!.stop()
                        Logger.i(TAG, "floatingWidget stop ")
                    } else {
                        floatingWidget!!.init()
                        Glide.with(AppConfig.context).load(floatUrl).error(R.mipmap.home_icon_piao)
                            .into(floatingWidget!!)
                        floatingWidget!!.setActivity(mContext)
                        floatingWidget!!.setVisibilityMode(View.GONE)
                        floatingWidget!!.start()
                        Logger.i(TAG, "floatingWidget start ")
                    }

                }

                if (!isActivityGone && thousandsWidget != null) {
                    val thousandsIconUrl = userInfoBean.cgpfrk_icon
                    if (TextUtils.isEmpty(thousandsIconUrl)) {
                        thousandsWidget?.stop()
                    } else {
                        StatisticsManager.getInstance()
                            .onEvent(AppConfig.context, "homepg_1000yuanicon_show")

                        // The thousands icon is shown 800 ms later through rootView's handler,
                        // while its show statistic is sent at once.
                        rootView?.postDelayed({
                            showThousandsIcon(thousandsIconUrl)
                        }, 800)
                    }
                }

                // Only the first VideoTaskInfo is checked, and the countdown starts only if its
                // remain_time is above 1; a value of 1 does not start the timer.
                for (v in 1 until infoList.size) { //视频任务倒计时判断
                    if (infoList[v] is VideoTaskInfo) {
                        if ((infoList[v] as VideoTaskInfo).data != null && (infoList[v] as VideoTaskInfo).data.remain_time > 1) {
                            startVideoCountdown()
                        }
                        break
                    }
                }

                var hasTask = false

                // hasTask becomes true as soon as any ListBean appears. The loop stops at the
                // first row whose countdown is above 1, after starting taskTimer.
                for (v in 1 until infoList.size) { //任务倒计时判断
                    if (infoList[v] is HomeTask.DataBean.ListBean) {
                        hasTask = true
                        if ((infoList[v] as HomeTask.DataBean.ListBean).countdown > 1) {
                            startTaskCountdown()
                            break
                        }
                    }
                }
                // Posted on every successful load, so listeners learn whether the list holds task
                // rows.
                EventBus.getDefault().post(HomeShowListTitleEvent(hasTask))

                animationLayout?.let {
                    it.visibility =
                        if (userInfoBean.isBaiyuan_guide) View.VISIBLE else View.GONE
                }
                hideEmptyView()
                // Rows are replaced wholesale. Null entries are dropped, so adapter indices can
                // differ from infoList indices when infoList contains nulls.
                items.clear()
                items.addAll(infoList.filterNotNull())
                adapter?.setItems(items)
                adapter?.notifyDataSetChanged()
                // hbTimer is started here only for yundongRedTime. setTaskBeans starts it for
                // header task times.
                if ((mUserInfo?.data?.yundongRedTime ?: 0) > 1) {// 运动红包是否大于1
                    startHbTimer()
                }
            } else {
                showEmptyView()
            }
        }

        // The RTA and guide check runs once per presenter ad state. checkShowAdDialog sets the
        // presenter's ad-showing flag before anything else.
        if (!mPresenter.isAdShowing()) {
            checkShowAdDialog()
        }
    }

    // 首次加载后按 RTA 开关决定是否先走 RTA 检查
    private fun checkShowAdDialog() {
        // When rta_is_tx is off and zfb_rta_switch is on, control goes to the presenter's RTA
        // check, with toMainActivity set to 1. checkRtaTarget or checkGuideState then finishes the
        // guide update. In every other case the guide is updated at once.
        mPresenter.setAdShowing(true)
        if (!GlobalConfig.config.isRta_is_tx && GlobalConfig.config.isZfb_rta_switch) {
            mPresenter.toMainActivity = 1
            mPresenter.startRtaCheck()
        } else {
            updateGuideState()
        }
    }

    /**
     * With is_rta_target off, this behaves like checkGuideState. With it on and toMainActivity at
     * 1, it shows TargetWithdrawDialog: the first callback chains NewWithdrawSuccessDialog with
     * the callback's value, and the second goes straight to updateGuideState.
     */
    fun checkRtaTarget() {
        if (!GlobalConfig.config.isIs_rta_target) {
            if (mPresenter.toMainActivity == 1) {
                updateGuideState()
                mPresenter.toMainActivity = -1
            }
            return
        }

        if (mPresenter.toMainActivity == 1) {
            TargetWithdrawDialog.show(
                mContext,
                {
                    NewWithdrawSuccessDialog.show(
                        mContext,
                        it,
                        4,
                        0,
                    ) {
                        updateGuideState()
                    }
                },
                {
                    updateGuideState()
                }
            )
            // Reset to -1 as soon as show returns, so a repeated call does not open the dialog
            // again.
            mPresenter.toMainActivity = -1
        }
    }

    /**
     * Runs updateGuideState at most once per toMainActivity = 1 cycle, because the value is reset
     * to -1 right after.
     */
    fun checkGuideState() {
        if (mPresenter.toMainActivity == 1) {
            updateGuideState()
            mPresenter.toMainActivity = -1
        }
    }

    /**
     * Refreshes GuideHomeHelper, then sets isShowGuideLmk to true only when neither
     * GuideMainUtils.guideShowing nor isNeedShowHomeGuide holds. Row 0 is redrawn to show the
     * result, and onTouch clears the flag again.
     */
    private fun updateGuideState() {
        GuideHomeHelper[mContext].refresh()

        Logger.d(
            TAG,
            "GuideMainUtils.isGuideShowing()==" + GuideMainUtils.guideShowing + ",GuideHomeHelper.isNeedShowHomeGuide()==" + GuideHomeHelper.isNeedShowHomeGuide
        )

        mUserInfo?.data?.isShowGuideLmk = !GuideMainUtils.guideShowing && !GuideHomeHelper.isNeedShowHomeGuide
        adapter?.notifyItemChanged(0)
    }

    override fun resetLoadFlag() {
        if (needsReload) {
            needsReload = false
        }
    }

    /** A header task's gold: the header's listener hears it too. */
    override fun onGoldSuccess(goldBean: GoldBean, msg: String) {
        mListener.onGoldLoaded("" + goldBean.gold)
        (recyclerView?.findViewHolderForAdapterPosition(0) as? HomeDataView)?.onGoldSuccess(goldBean, msg)
    }

    /**
     * Stores the list on mUserInfo, which is items[0], and redraws row 0. hbTimer starts if any
     * bean's times is above 1. A null mUserInfo or a null list does nothing.
     */
    fun setTaskBeans(taskBeanList: List<MainHeaderTaskBean?>?) {
        mUserInfo?.taskBeanList = taskBeanList

        mUserInfo?.taskBeanList?.let {
            adapter!!.notifyItemChanged(0)
            for (bean in it) {
                if (bean?.times ?: 0 > 1) {
                    startHbTimer()
                    break
                }
            }
        }
    }

    /**
     * Each tick lowers each header bean's times, and the data's yundongRedTime, by 1 while they
     * are above 1, so they stop at 1 rather than 0. For example, times 3 becomes 2, then 1, and
     * stays there. The row is redrawn only when a value changed.
     */
    private fun startHbTimer() {
        hbTimer.start(0, 1100) {
            var changed = false
            if (adapter != null && items.size > 0) {
                for (v in items.indices) {
                    val item = items[v]
                    if (item is NewHomeMainUserInfo) {
                        if (item.taskBeanList != null) {
                            val taskBeans: List<MainHeaderTaskBean?> =
                                item.taskBeanList
                            for (b in taskBeans.indices) {
                                val bean = item.taskBeanList!![b]

                                if (bean != null && bean.times > 1) {
                                    bean.times -= 1
                                    changed = true
                                }
                            }
                        }
                        if ((item.data?.yundongRedTime ?: 0) > 1) { // 运动红包时间是否大于1
                            if ((item.data?.yundongRedTime ?: 0) > 1) { // 运动红包时间是否大于1
                                item.data?.yundongRedTime =
                                    (item.data?.yundongRedTime ?: 0) - 1
                                changed = true
                            }
                        }
                        if (changed) {
                            adapter!!.notifyItemChanged(v)
                        }
                    }
                }
            }
        }
    }

    override fun onTaskClick(mainHeaderTaskBean: MainHeaderTaskBean?) {
        mListener.onTaskClick(mainHeaderTaskBean)
    }

    fun onWithdrawInfo(withdrawMoneyInfo: HomeWithdrawMoneyInfo) {
        mListener.onWithdrawInfo(withdrawMoneyInfo)
    }

    /**
     * Passes the current mUserInfo to the listener, not the signTask argument.
     */
    override fun onSignTask(signTask: HomeSignTask?) {
        mListener.onSignClick(mUserInfo)
    }

    override fun onCashClick() = mListener.onCashClick()

    /**
     * Pull-down refresh posts TabConfigEvent before reloading. Unlike loadData and autoRefresh, it
     * does not reset MainFlowTopItemViewBinder's step index.
     */
    override fun onRefresh() {
        EventBus.getDefault().post(TabConfigEvent())
        //刷新
        Logger.i(TAG, "loadPageData--onRefresh")
        mPresenter.loadPageData()
    }

    override fun onLoadError(errMsg: String) {
        Logger.i(TAG, "errMsg = $errMsg")
    }

    /**
     * Called when a load ends. It clears HomeActivity.stateFlag and the spinner. The empty view
     * follows whether the adapter still has rows, so a failed reload leaves the earlier rows
     * visible.
     */
    fun onLoadFinished(msg: String?) {
        Logger.d(TAG, msg)
        needsReload = true
        hideLoading()
        HomeActivity.stateFlag = 0
        refreshLayout?.setRefreshing(false)

        if (adapter != null) {
            if (adapter!!.getItems().isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }
    }
    fun openWithdraw() {
       mListener.onOpenWithdraw()
    }

    override fun getRootView(): View? {
        return rootView
    }

    fun getUserInfo(): NewHomeMainUserInfo? {
        return mUserInfo
    }

    /**
     * Only notifies the listener. Timers and EventBus are stopped separately by
     * stopTimersAndEvents.
     */
    override fun onDestroyView() {
        mListener.onDestroy()
    }

    fun showSignReward(rewardBean: SignRewardBean) {
        Logger.d("NewUserToAds ", "---签到获得奖励，金币弹窗---")
        // The second argument is true for the sign-in reward here and false for the flow reward in
        // onFlowReward.
        mListener.onRewardGold(rewardBean.gold,true)
    }

    fun onFlowReward(data: FlowRewardBean) {
        mListener.onRewardGold(data.gold,false)
    }


    /**
     * Without force, type 1 and a set KEY_WALK_MAIN_GUIDE_IDIOM_7 flag each stop the scroll. A
     * position of -1 means there is no target row. Otherwise that row is scrolled to the top, and
     * after 350 ms the visible task rows are looked up and highlighted.
     */
    fun scrollToGuideTarget(type: Int, force: Boolean) {
        if (type == 1 && !force) return
        if (SpHelper.getBoolean("KEY_WALK_MAIN_GUIDE_IDIOM_7", false) && !force) return
        val linearLayoutManager =
            if (recyclerView?.layoutManager is XLinearLayoutManager) recyclerView?.layoutManager as XLinearLayoutManager else return
        val position = MainStepPosition.position
        if (position == -1) return
        linearLayoutManager.scrollToPositionWithOffset(max(0, position), 0)
        recyclerView?.postDelayed({
            highlightGuideItem(type)
        }, 350)
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so viewList
     * holds only the visible task rows. The type also picks the row: it counts among those rows,
     * not adapter positions.
     * The last task whose url contains "chengyu" supplies need_num, which defaults to 10.
     */
    private fun highlightGuideItem(type: Int) {
        var chengYuItem: HomeTask.DataBean.ListBean? = null
        val viewList = mutableListOf<View>()
        adapter?.items?.forEachIndexed { index, t ->
            if (t is HomeTask.DataBean.ListBean) {
                if (t.url.contains("chengyu")) {
                    chengYuItem = t
                }

                recyclerView?.findViewHolderForAdapterPosition(index)?.let {
                    viewList.add(it.itemView)
                }
            }
        }
        // For example, three visible task rows allow type 0, 1 or 2; type 3, or no visible rows,
        // shows no guide.
        if (viewList.isNotEmpty() && type <= viewList.size.minus(1)) {
            GuideMainUtils.showGuide7(
                (viewList[type] as ViewGroup),
                mContext as FragmentActivity,
                type,
                chengYuItem?.need_num ?: 10
            )
        }
    }

    /**
     * Any touch on the list clears a shown isShowGuideLmk once and redraws row 0. Returning false
     * leaves the event to the RecyclerView.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {

        mUserInfo?.data?.let {
            if (it.isShowGuideLmk) {
                it.isShowGuideLmk = false
                adapter?.notifyItemChanged(0)
            }
        }
        return false
    }

    /**
     * When the MONEY_FORCE_WITHDRAW_GUIDE step starts, the list jumps back to row 0, the header.
     * Other positions or statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(guideEvent: HomeGuideEvent?) {
        guideEvent ?: return
        if (guideEvent.position == GuideMainUtils.guideTypeIndex(GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE)
            && guideEvent.status == HomeGuideEvent.Status.START
        ) {
            recyclerView?.layoutManager?.scrollToPosition(0)
        }
    }

    /**
     * The new gold is read from SpHelper's KEY_USER_GOLD through NumberUtils.toInt, with "0" when
     * the key is missing. Only a NewHomeMainUserInfo at index 0 is updated and redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldUpdateEvent(goldUpdateEvent: GoldUpdateEvent?) {
        goldUpdateEvent ?: return
        if (items.isNotEmpty()) {
            if (items[0] is NewHomeMainUserInfo) {
                (items[0] as NewHomeMainUserInfo).data?.gold =
                    NumberUtils.toInt(SpHelper.getString("KEY_USER_GOLD", "0"))
                adapter?.notifyItemChanged(0)
            }
        }
    }
}
