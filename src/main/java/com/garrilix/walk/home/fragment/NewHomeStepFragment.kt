package com.garrilix.walk.home.fragment

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.ad.msdk.presenter.RewardSinglePresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.EventTaskClick
import com.garrilix.common.bean.walk.GetTaskListEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeMainUserInfo
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.EventConstants
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment
import com.garrilix.walk.dialog.NewRedPackSignInDialogFragment
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.presenter.HomeStepPresenter
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.garrilix.walk.home.view.binder.MainFlowTopItemViewBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.HomeDataView
import unnamed.HomeStepListener
import unnamed.SignInCallback
import unnamed.SpHelper

/**
 * The walk tab: the step home list with its header, tasks and guides, and the dialogs its data
 * opens. Each time the tab is shown, the step counter's reading is reported once.
 */
class NewHomeStepFragment : Fragment(), HomeDataView, SignInCallback, SensorEventListener {
    lateinit var presenter: HomeStepPresenter
        private set
    private lateinit var sensorManager: SensorManager
    /** Gold dialogs of claims answered while the home was stopped behind another page, shown once it is in front again. */
    private val pendingGold = mutableListOf<ShowSignGoldDialogFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GuideMainUtils.registerGuideEvents()
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        presenter = HomeStepPresenter(requireActivity(), this, listener, this)
        presenter.createView(savedInstanceState)
        return presenter.getView()
    }

    override fun onStart() {
        super.onStart()
        pendingGold.forEach { it.show(parentFragmentManager, "gold") }
        pendingGold.clear()
    }

    override fun onResume() {
        super.onResume()
        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun onPause() {
        sensorManager.unregisterListener(this)
        super.onPause()
    }

    override fun onSensorChanged(event: SensorEvent) {
        sensorManager.unregisterListener(this)
        presenter.reportStepCount(event.values[0].toInt())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onDestroyView() {
        // Stops the list's timers and its events.
        presenter.releaseView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Opens a task row's page. */
    fun openTask(bean: HomeTask.DataBean.ListBean?) {
        bean ?: return
        startActivity(Intent(requireContext(), WebViewActivity::class.java).putExtra("Url", bean.url).putExtra("Title", bean.title))
    }

    fun notifyWithdraw(success: Boolean, result: WithdrawResult?) {
        if (success) ToastUtils.show("提现成功，${result?.money}元")
    }

    private fun showGold(gold: Int, type: Int, dialogName: String) {
        val dialog = ShowSignGoldDialogFragment.newInstance().apply { setData("$gold", type, false, dialogName) }
        if (parentFragmentManager.isStateSaved) pendingGold += dialog else dialog.show(parentFragmentManager, "gold")
    }

    override fun onGoldSuccess(goldBean: GoldBean?, msg: String?) {
        goldBean?.let { showGold(it.gold, RefreshHomeEvent.POSITION_HOME_MAIN, it.msg) }
    }

    override fun onLoadError(errMsg: String?) = ToastUtils.show(errMsg)

    /**
     * A sign-in chosen in the sign-in dialog reports today's steps, which signs the user in: the
     * normal one at once, the high one (1) after its reward video.
     */
    override fun onSelected(result: Int) {
        if (result == 1) RewardSinglePresenter.getInstance(requireActivity()).run {
            setPositionAndTask(EventConstants.POSITION_ADVANCED_SIGN_IN, "", "")
            showRewardVideoByType(5000, requireActivity())
        }
        if (result == 2) signIn(false)
    }

    private fun signIn(high: Boolean) = presenter.reportStepCount(presenter.getStepView().getUserInfo()?.stepSum ?: 0, high)

    /** The high sign-in's video was watched. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardEvent(event: RewardEvent) {
        if (event.type == 5000 && event.position == EventConstants.POSITION_ADVANCED_SIGN_IN) signIn(true)
    }

    /** What the list hands on; the old walk home list (HomeStepFragment) hands on to it too. */
    val listener = object : HomeStepListener {
        override fun onRewardGold(gold: Int, isSign: Boolean) =
            showGold(gold, RefreshHomeEvent.POSITION_HOME_MAIN, if (isSign) "签到奖励" else "步数奖励")

        /** The header's Alipay cash task. */
        override fun onTaskClick(taskBean: MainHeaderTaskBean?) {
            taskBean?.let { presenter.requestGoldByTask(it.task_id) }
        }

        override fun onSignClick(info: HomeMainUserInfo<*>?) {
            val userInfo = info as? NewHomeMainUserInfo ?: return
            NewRedPackSignInDialogFragment().apply { setData(userInfo, this@NewHomeStepFragment) }.show(parentFragmentManager, "sign")
        }

        override fun onWithdrawInfo(info: HomeWithdrawMoneyInfo) {
            MoneyWithdrawDialogFragment.newInstance().apply {
                setListener(object : MoneyWithdrawDialogFragment.WithdrawListener {
                    /** The red packet's withdrawal; its phone check (code 0) runs here. */
                    override fun onWithdrawClick() {
                        lateinit var withdrawal: HongBaoTxPresenter
                        withdrawal = HongBaoTxPresenter(requireActivity()) { code -> if (code == 0) withdrawal.verifyPhone() }
                        withdrawal.loadWithdrawInfo()
                    }

                    override fun onDetailClick() = presenter.requestAssistData()
                })
            }.showWithMoneyInfo(parentFragmentManager, info)
        }

        override fun onOpenWithdraw() {
            startActivity(Intent(requireContext(), InnerSplashActivity::class.java).putExtra(InnerSplashActivity.EXTRA_TYPE, 10))
        }

        /** The header's 玩法规则: the rules page the server names. */
        override fun onCashClick() =
            WebViewActivity.start(requireContext(), presenter.getStepView().getUserInfo()?.data?.rule_url, "玩法规则", true)
    }

    /** A red packet or the step gold: its dialog first; once its video was watched (or with none needed), its gold. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYunDongEvent(event: YunDongEvent) {
        when {
            !event.isReward -> NewYunDongRedDialogFragment.newInstance().show(parentFragmentManager, "yundong", event.taskId, event.position)
            event.position == YunDongEvent.POSITION_RED -> presenter.requestGoldByTask(event.taskId)
            event.position == YunDongEvent.POSITION_STEP -> presenter.requestFlowGold()
        }
    }

    /** The header's luck red packet, once its countdown has run out: the red packet's flow on the luck task. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventConstants(event: EventConstants) {
        if (event.type == "limitSqhb") NewYunDongRedDialogFragment.newInstance().show(parentFragmentManager, "yundong", LUCK_TASK, YunDongEvent.POSITION_RED)
    }

    /** A task tapped outside the list (the battery card's 一键省电): claimed as the header's tasks are. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTaskClick(event: EventTaskClick) = presenter.requestGoldByTask(event.type)

    /** The header's listener asks for the task list again after a header task's gold. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetTaskListEvent(event: GetTaskListEvent) = presenter.requestListData()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyWithDrawEvent(event: MoneyWithDrawEvent) = presenter.requestWithdrawInfo()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeEvent(event: RefreshHomeEvent) = presenter.loadPageData()

    /** The main guide starts (or goes on) once the header and its tasks are laid out. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainGuideEvent(event: MainGuideEvent) {
        view?.postDelayed({ showNextGuide() }, GUIDE_DELAY)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeGuideEvent(event: HomeGuideEvent) {
        if (event.status == HomeGuideEvent.Status.END && event.hasGuide) view?.post { showNextGuide() }
    }

    /** The first guide not seen yet, in order: red packet, idiom task, video task, withdraw. */
    private fun showNextGuide() {
        val activity = activity ?: return
        val root = view as? ViewGroup ?: return
        when {
            // The header's tasks load apart from the list: until one is bound the red packet's
            // guide has no target, so it is tried again a moment later.
            !SpHelper.getBoolean("KEY_WALK_MAIN_GUIDE_3") ->
                if (MainFlowTopItemViewBinder.stepIndex < 0) root.postDelayed({ showNextGuide() }, GUIDE_DELAY)
                else GuideMainUtils.showGuide3(root, activity)
            !SpHelper.getBoolean("KEY_WALK_MAIN_GUIDE_IDIOM_7") -> presenter.getStepView().scrollToGuideTarget(0, true)
            !SpHelper.getBoolean("KEY_WALK_MAIN_GUIDE_VIDEO_7") -> presenter.getStepView().scrollToGuideTarget(1, true)
            GuideMainUtils.shouldShowGuide6() -> GuideMainUtils.showGuide6(root, activity)
            !SpHelper.getBoolean("KEY_WALK_MAIN_GUIDE_4") -> GuideMainUtils.showGuide4(root, activity)
        }
    }

    companion object {
        private const val GUIDE_DELAY = 1000L
        /** The server's luck red packet task, whose claim restarts the header's luck countdown. */
        private const val LUCK_TASK = "luck"
    }
}
