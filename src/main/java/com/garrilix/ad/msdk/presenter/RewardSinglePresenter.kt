/*
 * Shows one rewarded video ad at a time through the mediation SDK, starting a preload as soon as
 * the instance is built. It then turns a finished, verified view into an EventBus event chosen by
 * callBackType. A public show call resets the per-call flags and enters showAd. If an ad is cached
 * and ready, showAd attaches a listener, shows it and starts a timer. Otherwise it shows a loading
 * dialog, sets pendingShow and reloads, and onRewardVideoCached later calls showAd again. Load,
 * show, click and finish callbacks report ecpm data, and setPositionAndTask should run before a
 * show call.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.RedPackRewardEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.event.AdRewardEvent
import com.garrilix.common.event.EventConstants
import com.garrilix.common.event.FreeEnergyEvent
import com.garrilix.common.event.NewUserEvent
import com.garrilix.common.event.RedPacketCloseEvent
import com.garrilix.common.event.RewardEvent
import com.garrilix.common.event.RewardFailEvent
import com.garrilix.common.event.SignInRewardEvent
import com.garrilix.common.event.TaskRewardEvent
import com.garrilix.common.event.UpdateEvent
import com.garrilix.common.event.WithdrawApplyEvent
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.network.ApiRequest
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.SingletonHolder
import com.garrilix.common.utils.ToastUtils
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityUtils
import unnamed.AdStateHelper
import unnamed.DoubleRewardRequest
import unnamed.EcpmReporter
import unnamed.GlobalConfig
import unnamed.HomeDataView
import unnamed.Logger
import unnamed.MsdkConfig
import unnamed.ResultCallback
import unnamed.SpHelper
import unnamed.StatisticsManager
import unnamed.UserManager

/**
 * Built only through the companion SingletonHolder, so all callers share one instance and its
 * flags. The stored activity is swapped on every public show call, and ads created later are built
 * against that activity.
 */
@Suppress("PrivatePropertyName", "PropertyName")
class RewardSinglePresenter private constructor(private var activity: Activity) {
    private val TAG = "RewardSinglePresenter"
    /**
     * Replaced by a new instance on each loadRewardAd. Set to null in showAd's fallback branch so
     * an ad that is not ready is never shown later.
     */
    private var rewardAd: GMRewardAd? = null
    /**
     * Receives error text and double-reward results. Each call on it uses ?. and is skipped while
     * it is null.
     */
    private var rewardCallback: HomeDataView? = null
    /**
     * position, taskId and deviceId are set only by setPositionAndTask. No show call resets them,
     * so they keep their values until the next set.
     */
    private var position = 0
    private var taskId = ""
    private var deviceId = ""
    /**
     * 当前广告回调类型
     */
    private var callBackType = 0
    /**
     * Refreshed on each show call and in showAd. It only picks the "old" or "new" label attached
     * to every statistics event.
     */
    private var isOldUser = false

    /**
     * Set true by both load callbacks. Set false on load failure, when the ad shows, when either
     * timeout fires, and when showAd finds the activity dead. showAd also checks isReady, so true
     * alone does not make an ad showable.
     */
    private var loadSuccess = false
    /**
     * Counts showAd fallback attempts since the last public show call. Values 0 through 3 pass and
     * are incremented, so the fifth fallback in one call returns at the cap without reloading.
     */
    private var retryCount = 0
    /**
     * At most one dialog is kept: showLoadingDialog dismisses the current one before creating
     * another.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set only by the SDK's verify callback and by the VIP or switch bypass.
     * dispatchRewardCallback reads it to choose between the reward event and RewardFailEvent. It
     * is cleared when an ad starts showing and after a successful dispatch.
     */
    private var rewardVerified = false

    /**
     * Created lazily on the first reportAdEvent and reused for every later report.
     */
    private var reportHelper: EcpmReporter? = null
    /**
     * Recomputed by updateModuleType inside showAd and sent with every ecpm report made while that
     * ad plays.
     */
    private var moduleType = ""
    /**
     * Holds the request id of the last show report for one network. Show calls never reset it.
     */
    private var requestId: String? = ""
    private var showReported = false // 控制广告上报唯一
    /**
     * Only read by the loading timer's onFinish. It is cleared there and after an ad is handed to
     * the SDK for display.
     */
    private var forceShow = false
    private var pendingShow = false // 标记等待展示,加载成功后优先展示
    /**
     * Counts load attempts since the last load success or cache. It is incremented in
     * loadAdOrWaitConfig and read by the load-failure callback to cap retries.
     */
    private var loadTryCount = 0
    /**
     * Set only when a verified reward is dispatched, and reset by each public show call. The
     * verify, close and play-timeout paths check it so one show call never dispatches a reward
     * twice.
     */
    private var callbackSent = false

    /**
     * Play timer for platform id 7 (30 s), cancelled by the show callback in one network's branch
     * or by release.
     */
    private var timeOutTimer: CountDownTimer? = null
    /**
     * Waits 20 s for a load started by showAd's fallback branch to cache.
     */
    private var loadingTimer: CountDownTimer? = null
    /**
     * Waits 20 s after showRewardAd for the show callback on platforms other than id 7.
     */
    private var showTimer: CountDownTimer? = null

    /**
     * Kept as a field so release can unregister the exact instance that loadAdOrWaitConfig
     * registered.
     */
    private val configCallback = GMSettingConfigCallback {
        Logger.d(TAG, "load ad 在config 回调中加载")
        loadRewardAd()
    }

    /**
     * Starts loading in the constructor, so the first show call may already find a cached ad. If
     * the SDK config is not ready yet, the load waits for configCallback.
     */
    init {
        // 初始化代码
        moduleType = ""
        requestId = ""
        taskId = ""
        deviceId = ""
        loadAdOrWaitConfig()
    }

    /**
     * Maps callBackType, and for some types position, to a label, clearing it first. Unmatched
     * pairs give an empty label. For example, callBackType 2000 sets the generic label, then
     * overrides it when position is POSITION_NEW_USER_DOUBLE. Types that dispatchRewardCallback
     * handles but this method does not, such as 8000, 11001 or 12000, report with an empty label.
     */
    private fun updateModuleType() {
        moduleType = ""
        when (callBackType) {
            2000 -> {
                moduleType = "翻倍"
                if (position == EventConstants.POSITION_NEW_USER_DOUBLE) {
                    moduleType = "新人好礼翻倍"
                }

            }

            // A RewardEvent position constant serves here as a callBackType value, as it also does
            // in dispatchRewardCallback.
            RewardEvent.POSITION_GUESS_IDIOM -> {
                moduleType = "猜成语"
            }

            // Under 5000 the label depends only on position. A position not listed leaves
            // moduleType empty. Both withdraw page positions share one label.
            5000 -> {
                when (position) {
                    EventConstants.POSITION_IDIOM_EARN_FAST -> {
                        moduleType = "猜成语赚钱快"
                    }

                    EventConstants.POSITION_CRAZY_QUIZ_KING -> {
                        moduleType = "疯狂答题王"
                    }

                    EventConstants.POSITION_QUIZ_SIGN_IN -> {
                        moduleType = "千元闯关签到"
                    }

                    EventConstants.POSITION_WITHDRAW_SIGN_IN -> {
                        moduleType = "提现界面随机提现签到"
                    }

                    EventConstants.POSITION_QUIZ_WATCH_AD_SKIP -> {
                        moduleType = "千元闯关看广告免3关"
                    }

                    EventConstants.POSITION_QUIZ_PASS_RED_PACKET -> {
                        moduleType = "千元闯关答题过关红包"
                    }

                    EventConstants.POSITION_WITHDRAW_PAGE -> {
                        moduleType = "提现界面"
                    }

                    EventConstants.POSITION_WITHDRAW_PAGE_2 -> {
                        moduleType = "提现界面"
                    }

                    EventConstants.POSITION_HUNDRED_YUAN_CASH -> {
                        moduleType = "百元现金天天领"
                    }

                    EventConstants.POSITION_ZERO_THRESHOLD_RED_DOUBLE -> {
                        moduleType = "零门槛红包翻倍"
                    }

                    EventConstants.POSITION_FAST_WITHDRAW_DIALOG -> {
                        moduleType = "极速提现弹窗"
                    }

                    EventConstants.POSITION_RANDOM_WITHDRAW_DIALOG -> {
                        moduleType = "随机提现弹窗"
                    }

                    EventConstants.POSITION_WITHDRAW_TASK_DIALOG -> {
                        moduleType = "提现激励视频任务弹窗"
                    }

                    EventConstants.POSITION_WITHDRAW_BANNER -> {
                        moduleType = "提现界面随机提现banner"
                    }

                    EventConstants.POSITION_CLASSIC_PASS_RED_PACKET -> {
                        moduleType = "经典答题过关红包"
                    }

                    EventConstants.POSITION_ADVANCED_SIGN_IN -> {
                        moduleType = "高级签到"
                    }

                    EventConstants.POSITION_HOME_FLOAT_RED_PACKET -> {
                        moduleType = "首页漂浮红包"
                    }

                    EventConstants.POSITION_DRAW_ENERGY_DOUBLE -> {
                        moduleType = "抽道具能量翻倍"
                    }

                    EventConstants.POSITION_DRAW_PRIZE_BUTTON -> {
                        moduleType = "抽道具抽奖按钮"
                    }

                }
            }

            23000 -> {
                moduleType = "零门槛红包"
            }

            // Both callBackType values share one label, although dispatchRewardCallback posts an
            // event only for 19000.
            19000, 15000 -> {
                moduleType = "随机红包任务"
            }

            23001 -> {
                moduleType = "零门槛红包翻倍"
            }

            1006 -> {
                moduleType = "答题首页免费能量"
            }

            1005 -> {
                moduleType = "答题首页签到"
            }

            // Under 1000 only the flip card position gets a label; any other position stays empty.
            1000 -> {
                if (this.position == EventConstants.POSITION_FLIP_CARD) {
                    moduleType = "翻牌"
                }
            }

            7000 -> {
                moduleType = "流量兑换"
            }

            16000 -> {
                moduleType = "刷视频翻倍领取"
            }

            1007 -> {
                moduleType = "答题申请提现"
            }

            1014 -> {
                moduleType = "我的钱包申请提现"
            }

            17000 -> {
                moduleType = "退出App红包"
            }

            14000 -> {
                moduleType = "红包雨界面"
            }

            11000 -> {
                moduleType = "新人好礼"
            }

            22000 -> {
                moduleType = "红包群界面"
            }

            // Under 21000 the label depends on the YunDongEvent position. Other positions stay
            // empty.
            21000 -> {
                when (this.position) {
                    YunDongEvent.POSITION_RED -> {
                        moduleType = "手气红包"
                    }

                    YunDongEvent.POSITION_STEP -> {
                        moduleType = "步数兑换红包"
                    }

                    YunDongEvent.POSITION_MONEY_RED -> {
                        moduleType = "零门槛红包"
                    }

                }

            }
        }

        Log.d(
            TAG,
            "setModuleType  module_type = " + moduleType + " callBackType = " + callBackType
        )
    }

    /**
     * Does nothing while a loading timer is already running, so repeated fallbacks within 20 s
     * keep the first deadline. Ticks are ignored; only onFinish matters.
     */
    private fun startLoadingTimer() {
        if (loadingTimer != null) {
            return
        }
        Logger.d(TAG, "Video startLoadingTimeOut")
        loadingTimer = object : CountDownTimer(20000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {

            }

            // With forceShow off, clearing pendingShow means a late cache only preloads and does
            // not pop up an ad. With forceShow on, pendingShow stays true, so a cache after the
            // toast still shows the ad.
            override fun onFinish() {
                //广告在20秒后还未返回结果，强制展示时进行toast提示
                if (forceShow) {
                    ToastUtils.show("正在加载视频，请稍等")
                } else {
                    pendingShow = false
                }
                Logger.d(TAG, "Video startLoadingTimeOut onFinish forceShow = $forceShow")
                forceShow = false
                cancelLoadingTimer()
                dismissLoadingDialog()
            }
        }.start()
    }

    /**
     * Called from the timer's own onFinish and from onRewardVideoCached. Nulling the field lets
     * startLoadingTimer start a fresh timer next time.
     */
    private fun cancelLoadingTimer() {
        Logger.d(TAG, "Video cancelLoadingTimer")
        loadingTimer?.cancel()
        loadingTimer = null
    }

    /**
     * Does nothing if a show timer is already running. It is cancelled by onRewardedAdShow, so its
     * onFinish runs only when 20 s pass after showRewardAd with no show callback.
     */
    private fun startShowTimer() {
        if (showTimer != null) {
            return
        }
        Logger.d(TAG, "Video startShowTimeOut")
        showTimer = object : CountDownTimer(20000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {

            }

            // Treats the ad as failed to appear: records a timeout statistic, drops the cache
            // flag, and reloads with pendingShow off so the new ad is only cached.
            override fun onFinish() {
                cancelShowTimer()
                StatisticsManager.getInstance().onEvent(
                    AppConfig,
                    "count_reward_video_time_out",
                    if (isOldUser) "old" else "new"
                )
                loadSuccess = false
                pendingShow = false
                dismissLoadingDialog()
                loadAdOrWaitConfig()
            }
        }.start()
    }

    /**
     * Started only for platform id 7 after showRewardAd. It does nothing while one is already
     * running, and ticks are ignored.
     */
    private fun startPlayTimeOut() {
        if (timeOutTimer != null) {
            return
        }
        Logger.d(TAG, "Video startTimeOut")
        timeOutTimer = object : CountDownTimer(30000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {

            }

            // Runs only if nothing cancelled the timer within 30 s. It drops the cached ad,
            // dispatches only if nothing was sent, then reloads, so the report and the reward
            // still read the shown ad. An unverified play therefore ends in RewardFailEvent.
            override fun onFinish() {
                loadSuccess = false
                pendingShow = false
                if (!callbackSent) {
                    reportShowEcpm()
                    dispatchRewardCallback()
                }
                loadAdOrWaitConfig()
                dismissLoadingDialog()
                cancelTimeOut()
            }
        }.start()
    }

    /**
     * Nulling the field lets startPlayTimeOut arm again for the next show on platform id 7.
     */
    private fun cancelTimeOut() {
        Logger.d(TAG, "Video cancelTimerOut")
        timeOutTimer?.cancel()
        timeOutTimer = null
    }

    private fun cancelShowTimer() {
        Logger.d(TAG, "Video cancelShowTimer")
        showTimer?.cancel()
        showTimer = null
    }

    /**
     * Every load except reloadIfInvalid goes through here, so loadTryCount counts each attempt. If
     * the SDK config is not loaded yet, configCallback is registered and calls loadRewardAd once
     * the config arrives.
     */
    private fun loadAdOrWaitConfig() {
        loadTryCount++
        if (GMMediationAdSdk.configLoadSuccess()) {
            Logger.d(TAG, "load ad 当前config配置存在，直接加载")
            loadRewardAd()
        } else {
            Logger.d(TAG, "load ad 当前config配置不存在，正在请求config配置....")
            //加载配置，成功后会触发这个回调
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    /**
     * Builds a fresh ad object for each load, replacing the field, then requests it with the slot
     * built below. The result arrives only through the callback object passed to loadAd.
     */
    private fun loadRewardAd() {
        rewardAd = GMRewardAd(activity, MsdkConfig.getRewardVideoId())

        // Custom data sent with the slot. The last entry carries the same reward video id used to
        // create the ad.
        val extra = HashMap<String, String>()
        extra["pangle"] = "pangle media_extra"
        extra["gdt"] = "gdt custom data"
        extra["ks"] = "ks custom data"
        extra["gromoreExtra"] =
            MsdkConfig.getRewardVideoId()

        // The download type is 1 when the stored KEY_AD_HE_GUI value is 1 and 0 otherwise. The
        // slot also carries the current user id and fixed reward name, amount and orientation
        // values.
        val adSlot = GMAdSlotRewardVideo.Builder()
            .setMuted(false)
            .setVolume(0.0f)
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setDownloadType(
                if (SpHelper.getInt(
                        "KEY_AD_HE_GUI", 0
                    ) == 1
                ) 1
                else 0
            )
            .setCustomData(extra)
            .setRewardName("金币") //奖励的名称
            .setRewardAmount(3)  //奖励的数量
            .setBidNotify(true)
            .setUserID(UserManager.getInstance().userId)
            .setUseSurfaceView(false)
            .setOrientation(1)
            .build()

        // Counted once per load attempt, including each retry from the failure callback.
        StatisticsManager.getInstance().onEvent(
            AppConfig,
            "count_reward_video_load",
            if (isOldUser) "old" else "new"
        )
        rewardAd?.loadAd(adSlot, object : GMRewardedAdLoadCallback {
            // Marks the load as successful and logs per-network bidding info. It does not show the
            // ad; a pending show waits for onRewardVideoCached.
            override fun onRewardVideoAdLoad() {
                loadSuccess = true
                loadTryCount = 0
                Log.e(TAG, "load RewardVideo ad success !")
                if (rewardAd != null) {
                    val infoList = rewardAd?.getMultiBiddingEcpm()
                    if (infoList != null && infoList.isNotEmpty()) {
                        for (info in infoList) {
                            if (info != null) {
                                Logger.d(
                                    TAG,
                                    ("多阶+client相关信息 AdNetworkPlatformId" + info.adNetworkPlatformId) + "  AdNetworkRitId:" + info.adNetworkRitId +
                                            "  ReqBiddingType:" + info.reqBiddingType + "  PreEcpm:" + info.preEcpm + "  LevelTag:" + info.levelTag +
                                            "  ErrorMsg:" + info.errorMsg
                                )
                            }
                        }
                    }
                    Log.e(TAG, "load RewardVideo ad success " + rewardAd?.isReady)
                    Logger.i(TAG, "reward ad loadinfos: " + rewardAd?.adLoadInfoList)
                }
            }

            // The only place a load ends in a show. If a show call is waiting (pendingShow), the
            // flag is cleared first and then showAd runs. It also stops the 20 s loading timer and
            // calls ClickUtils.reset.
            override fun onRewardVideoCached() {
                cancelLoadingTimer()
                loadTryCount = 0
                StatisticsManager.getInstance().onEvent(
                    AppConfig,
                    "count_reward_video_load_success",
                    if (isOldUser) "old" else "new"
                )
                Log.d(TAG, "onRewardVideoCached....缓存成功")
                ClickUtils.reset()
                loadSuccess = true
                if (pendingShow) { // 说明在等待中，加载完就立即展示
                    pendingShow = false
                    showAd()
                }
            }

            // Retries until loadTryCount exceeds 2. For example, the first attempt makes it 1 and
            // a failure retries to 2. The next failure retries to 3, and a third failure gives up,
            // resets the count to 0 and records the failure statistic. The dialog is closed only
            // when a show was waiting.
            override fun onRewardVideoLoadFail(adError: AdError) {
                loadSuccess = false
                if (loadTryCount > 2) {
                    loadTryCount = 0
                    if (pendingShow) {
                        dismissLoadingDialog()
                    }
                    StatisticsManager.getInstance().onEvent(
                        AppConfig,
                        "count_reward_video_load_fail",
                        adError.code.toString() + adError.message
                    )
                } else {
                    loadAdOrWaitConfig()
                }
                Log.e(
                    TAG,
                    "load RewardVideo ad error : " + adError.code + ", " + adError.message + " loadTryCount = " + loadTryCount
                )
            }
        })

    }

    /**
     * Returns before creating a dialog when the activity is no longer alive, so no dialog is
     * attached to a finished activity.
     */
    private fun showLoadingDialog() {
        Logger.d(TAG, "initDialog show 0")
        if (!ActivityUtils.isAlive(activity)) {
            return
        }
        dismissLoadingDialog()
        loadingDialog = LoadingDialog(
            activity,
            "加载中,请稍候...", false, true
        )

        loadingDialog?.show()
        Logger.d(TAG, "initDialog show 1")
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismissDialog()
        loadingDialog = null
        Logger.d(TAG, "shutDialog onDismiss")
    }

    /**
     * Called only from the play timeout's onFinish. It sends a type "1" report when the current ad
     * has show ecpm data and a non-empty rit id.
     */
    private fun reportShowEcpm() {
        val ecpmInfo = rewardAd?.showEcpm
        if (ecpmInfo != null && !TextUtils.isEmpty(rewardAd?.adNetworkRitId)) {
            val ritId = rewardAd?.adNetworkRitId ?: ""
            reportAdEvent(ritId, "快手", "1", ecpmInfo.preEcpm, ecpmInfo.requestId)
        }
    }

    /**
     * Sends a type "3" report for each network check the ad's show ecpm data matches. The checks
     * use the platform name or the custom platform name. Nothing is sent when showEcpm is null.
     */
    private fun reportWatchFinish() {
        val ecpmInfo = rewardAd?.showEcpm
        if (ecpmInfo != null) {
            Logger.i(TAG, "adReportVideoWatchFinish adReport click id = " + rewardAd?.adNetworkPlatformId)
            if ("pangle" == ecpmInfo.adNetworkPlatformName) {
                reportAdEvent(
                    ecpmInfo.adNetworkRitId,
                    "穿山甲",
                    "3",
                    ecpmInfo.preEcpm,
                    ecpmInfo.requestId
                )
            }
            if ("gdt" == ecpmInfo.adNetworkPlatformName || "754" == ecpmInfo.adNetworkPlatformName || "ADylh" == ecpmInfo.customAdNetworkPlatformName) {
                reportAdEvent(
                    ecpmInfo.adNetworkRitId,
                    "广点通",
                    "3",
                    ecpmInfo.preEcpm,
                    ecpmInfo.requestId
                )
            }
            if ("ks" == ecpmInfo.adNetworkPlatformName || "904" == ecpmInfo.adNetworkPlatformName || "ADks" == ecpmInfo.customAdNetworkPlatformName) {
                reportAdEvent(
                    ecpmInfo.adNetworkRitId,
                    "快手",
                    "3",
                    ecpmInfo.preEcpm,
                    ecpmInfo.requestId
                )
            }
            if ("baidu" == ecpmInfo.adNetworkPlatformName || "1712" == ecpmInfo.adNetworkPlatformName || "ADbd" == ecpmInfo.customAdNetworkPlatformName) {
                reportAdEvent(
                    ecpmInfo.adNetworkRitId,
                    "百度",
                    "3",
                    ecpmInfo.preEcpm,
                    ecpmInfo.requestId
                )
            }
            if ("sigmob" == ecpmInfo.adNetworkPlatformName) {
                reportAdEvent(
                    ecpmInfo.adNetworkRitId,
                    "sigmob",
                    "3",
                    ecpmInfo.preEcpm,
                    ecpmInfo.requestId
                )
            }
        }
    }

    /**
     * A dead activity forces the fallback branch by clearing loadSuccess. Before the ready check
     * it resets the shared ad state, marks a reward as playing and showing, zeroes the reward
     * count and recomputes moduleType.
     */
    private fun showAd() {
        if (!ActivityUtils.isAlive(activity)) {
            Logger.i(TAG, "showRewardAd 设置缓存失效 loadSuccess = false")
            loadSuccess = false
        }
        AdStateHelper.reset()
        AppConfig.setRewardPlaying(true)
        AppConfig.setRewardShowing(true)
        isOldUser = MsdkConfig.isOldUser()
        moduleType = ""
        AppConfig.setRewardCount(0)
        updateModuleType()
        Logger.i(TAG, "showRewardAd loadSuccess = $loadSuccess")
        Log.d(TAG, "showRewardAd TTRewardAd isReady = " + rewardAd?.isReady)
        // 广告是否加载成功
        val currentAd = rewardAd
        // All three conditions must hold. A cached flag on an ad whose isReady is false still
        // takes the fallback branch and reloads.
        if (loadSuccess && currentAd != null && currentAd.isReady) {
            Logger.d(TAG, "showRewardAd 展示")
            // The listener captures currentAd, so its callbacks read the shown ad even if a reload
            // replaces the rewardAd field during playback.
            currentAd.setRewardAdListener(object : GMRewardedAdListener {
                // Sends a type "2" report for each network check that matches. It also increments
                // the stored KEY_REWARD_CLICK_TIMES counter on every click, with or without ecpm
                // data.
                override fun onRewardClick() {
                    Logger.d(TAG, "onRewardClick ")
                    Logger.i(TAG, "onRewardClick adReport click id = " + currentAd.adNetworkPlatformId)
                    val ecpmInfo = currentAd.showEcpm
                    if (ecpmInfo != null) {
                        if ("pangle" == ecpmInfo.adNetworkPlatformName) {
                            reportAdEvent(
                                ecpmInfo.adNetworkRitId,
                                "穿山甲",
                                "2",
                                ecpmInfo.preEcpm,
                                ecpmInfo.requestId
                            )
                        }
                        if ("gdt" == ecpmInfo.adNetworkPlatformName || "754" == ecpmInfo.adNetworkPlatformName || "ADylh" == ecpmInfo.customAdNetworkPlatformName) {
                            reportAdEvent(
                                ecpmInfo.adNetworkRitId,
                                "广点通",
                                "2",
                                ecpmInfo.preEcpm,
                                ecpmInfo.requestId
                            )
                        }
                        if ("ks" == ecpmInfo.adNetworkPlatformName || "904" == ecpmInfo.adNetworkPlatformName || "ADks" == ecpmInfo.customAdNetworkPlatformName) {
                            reportAdEvent(
                                ecpmInfo.adNetworkRitId,
                                "快手",
                                "2",
                                ecpmInfo.preEcpm,
                                ecpmInfo.requestId
                            )
                        }
                        if ("baidu" == ecpmInfo.adNetworkPlatformName || "1712" == ecpmInfo.adNetworkPlatformName || "ADbd" == ecpmInfo.customAdNetworkPlatformName) {
                            reportAdEvent(
                                ecpmInfo.adNetworkRitId,
                                "百度",
                                "2",
                                ecpmInfo.preEcpm,
                                ecpmInfo.requestId
                            )
                        }
                        if ("sigmob" == ecpmInfo.adNetworkPlatformName) {
                            reportAdEvent(
                                ecpmInfo.adNetworkRitId,
                                "sigmob",
                                "2",
                                ecpmInfo.preEcpm,
                                ecpmInfo.requestId
                            )
                        }
                    }
                    val clickTimes = SpHelper.getInt("KEY_REWARD_CLICK_TIMES", 0)
                    SpHelper.putInt("KEY_REWARD_CLICK_TIMES", clickTimes + 1)
                }

                // Only platform id 7 dispatches the reward on verify. Other platforms just record
                // the flag here and dispatch on close, so the flag must be set before the close
                // callback.
                override fun onRewardVerify(rewardItem: RewardItem) {
                    rewardVerified = true
                    Logger.d(TAG, "onRewardVerify")
                    if (currentAd.adNetworkPlatformId == 7) {
                        if (!callbackSent) {
                            dispatchRewardCallback()
                            reportWatchFinish()
                        }
                    }
                }

                // Clearing rewardVerified means only a verify that comes after the show can grant
                // the reward. Clearing loadSuccess makes the next show call load a fresh ad. The
                // show counter in KEY_SHOW_VIDEO_TIMES grows by one on each show.
                override fun onRewardedAdShow() {
                    rewardVerified = false
                    cancelShowTimer()
                    dismissLoadingDialog()
                    StatisticsManager.getInstance().onEvent(
                        AppConfig,
                        "count_reward_video_load_show",
                        if (isOldUser) "old" else "new"
                    )

                    loadSuccess = false
                    val showTimes = SpHelper.getInt("KEY_SHOW_VIDEO_TIMES", 0) + 1
                    SpHelper.putInt("KEY_SHOW_VIDEO_TIMES", showTimes)
                    Logger.d(TAG, "onRewardedAdShow showTimes = $showTimes")
                    val ecpmInfo = currentAd.showEcpm
                    if (ecpmInfo != null) {
                        Logger.d(
                            TAG,
                            "onRewardedAdShow ad RequestId = $requestId getReqBiddingType() = ${ecpmInfo.reqBiddingType}"
                        )
                        // showReported is reset per public show call, so each call sends at most one
                        // show report, even when a retry shows a second time.
                        if (!showReported) {
                            showReported = true
                            // These network checks are separate ifs. One ecpm object can match
                            // more than one of them, and each match sends its own type "1" report.
                            if ("gdt" == ecpmInfo.adNetworkPlatformName || "754" == ecpmInfo.adNetworkPlatformName || "ADylh" == ecpmInfo.customAdNetworkPlatformName) {
                                //gdt
                                reportAdEvent(
                                    ecpmInfo.adNetworkRitId,
                                    "广点通",
                                    "1",
                                    ecpmInfo.preEcpm,
                                    ecpmInfo.requestId
                                )
                            }
                            // requestId 与上次上报的不同时才上报，过滤重复上报
                            if ("pangle" == ecpmInfo.adNetworkPlatformName) {
                                // The requestId field survives across show calls, unlike
                                // showReported. The same request from this network is therefore
                                // never reported as shown twice.
                                if (TextUtils.isEmpty(requestId) || (!TextUtils.isEmpty(
                                        requestId
                                    ) && requestId != ecpmInfo.requestId)
                                ) {
                                    Logger.d(TAG, "onRewardedAdShow new RequestId = " + ecpmInfo.requestId)
                                    requestId = ecpmInfo.requestId
                                    //穿山甲
                                    reportAdEvent(
                                        ecpmInfo.adNetworkRitId,
                                        "穿山甲",
                                        "1",
                                        ecpmInfo.preEcpm,
                                        ecpmInfo.requestId
                                    )
                                }
                            }
                            if ("ks" == ecpmInfo.adNetworkPlatformName || "904" == ecpmInfo.adNetworkPlatformName || "ADks" == ecpmInfo.customAdNetworkPlatformName) {
                                // Cancelling here keeps the 30 s play timeout from dispatching or
                                // reporting again once this network reports the show.
                                cancelTimeOut()
                                reportAdEvent(
                                    ecpmInfo.adNetworkRitId,
                                    "快手",
                                    "1",
                                    ecpmInfo.preEcpm,
                                    ecpmInfo.requestId
                                )
                            }
                            if ("baidu" == ecpmInfo.adNetworkPlatformName || "1712" == ecpmInfo.adNetworkPlatformName || "ADbd" == ecpmInfo.customAdNetworkPlatformName) {
                                //百度
                                reportAdEvent(
                                    ecpmInfo.adNetworkRitId,
                                    "百度",
                                    "1",
                                    ecpmInfo.preEcpm,
                                    ecpmInfo.requestId
                                )
                            }
                            if ("sigmob" == ecpmInfo.adNetworkPlatformName) {
                                //sigmob
                                reportAdEvent(
                                    ecpmInfo.adNetworkRitId,
                                    "sigmob",
                                    "1",
                                    ecpmInfo.preEcpm,
                                    ecpmInfo.requestId
                                )
                            }
                        }
                    }
                    // Clearing pendingShow stops a reload still in flight from showing a second ad
                    // after its cache callback.
                    AdStateHelper.reset()
                    pendingShow = false
                }

                // Platforms other than id 7 dispatch on close. If no verify came first, dispatch
                // posts RewardFailEvent and leaves callbackSent false.
                override fun onRewardedAdClosed() {
                    Logger.d(TAG, "onRewardedAdClosed")
                    rewardAd?.let {
                        if (it.adNetworkPlatformId != 7) {
                            if (!callbackSent) {
                                dispatchRewardCallback()
                                reportWatchFinish()
                            }
                        }
                    }
                }


                // Sets pendingShow before reloading, so the cache callback shows the new ad at
                // once. The loading dialog is recreated while the user waits.
                override fun onRewardedAdShowFail(adError: AdError) {
                    // 展示失败后重新加载，并显示加载弹窗等待展示
                    pendingShow = true
                    loadAdOrWaitConfig()
                    dismissLoadingDialog()
                    showLoadingDialog()
                    Logger.d(
                        TAG,
                        "onRewardedAdShowFail message = " + adError.message + " code " + adError.code
                    )
                }

                // Passes a fixed error key to rewardCallback and destroys the shown ad object.
                override fun onVideoError() {
                    Logger.d(TAG, "onVideoError")
                    rewardCallback?.showError("RewardVideoErrorFull")
                    currentAd.destroy()
                }

                override fun onSkippedVideo() {
                    Logger.d(TAG, "onSkippedVideo")
                }

                override fun onVideoComplete() {
                    Logger.d(TAG, "onVideoComplete")
                }
            })

            // The listener must be attached before this call, or early SDK callbacks would have no
            // receiver.
            currentAd.showRewardAd(activity)

            // Platform id 7 gets the 30 s play timeout, which can dispatch by itself. Other
            // platforms get the 20 s show timer, which only reloads.
            if (currentAd.adNetworkPlatformId == 7) {
                startPlayTimeOut()
            } else {
                startShowTimer()
            }
            forceShow = false

            Logger.d(
                TAG,
                "showRewardAd adNetworkPlatformId: " + currentAd.adNetworkPlatformId +
                        "   adNetworkRitId：" + currentAd.adNetworkRitId + "   preEcpm: " + currentAd.preEcpm
            )
        } else {
            // The dialog is shown before the retry cap check, so the capped path returns with the
            // dialog still up. The loading timer is started only after the cap check.
            showLoadingDialog()
            Logger.d(TAG, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
            rewardAd = null
            if (retryCount > 3) {
                Logger.i(TAG, "---广告加载失败重试次数大于3次---")
                return
            }
            retryCount++
            startLoadingTimer()
            // Set before the load starts, so a cache callback arriving at any time after this
            // shows the ad.
            pendingShow = true
            loadAdOrWaitConfig()
        }
    }

    /**
     * An unverified call posts RewardFailEvent and returns without setting callbackSent, so a
     * later verified call in the same show can still dispatch. A verified call clears the flag,
     * marks playback over and posts the event chosen by callBackType. An unmatched type posts
     * nothing but still records the completion statistic.
     */
    private fun dispatchRewardCallback() {
        if (!rewardVerified) {
            Logger.i(TAG, "setCallback isRewardVerify = false")
            EventBus.getDefault().post(RewardFailEvent())
            return
        }
        rewardVerified = false
        AppConfig.setRewardPlaying(false)
        callbackSent = true
        Logger.i(TAG, "setCallback type = $callBackType mPosition = $position")
        when (callBackType) {
            // This type makes a network request instead of posting an event.
            2000 -> {
                requestDoubleReward()
            }

            RewardEvent.POSITION_GUESS_IDIOM -> {
                EventBus.getDefault().post(RewardEvent(RewardEvent.POSITION_GUESS_IDIOM, position))
            }

            5000 -> {
                EventBus.getDefault().post(RewardEvent(5000, position))
            }

            7000 -> {

                EventBus.getDefault().post(RewardEvent(7000, position))

            }

            8000 -> {
                EventBus.getDefault().post(UpdateEvent(position))
            }

            11000 -> {
                EventBus.getDefault().post(NewUserEvent(false))
            }

            11001 -> {
                EventBus.getDefault().post(NewUserEvent(true))
            }

            // 12000, 13000 and 18000, like 14000 below, post the same TaskRewardEvent built from
            // taskId and position.
            12000, 13000, 18000 -> {
                EventBus.getDefault().post(TaskRewardEvent(taskId, position))
            }

            9000 -> {
                EventBus.getDefault().post(EventConstants(true, "ad", EventConstants.POSITION_VIDEO_AD, ""))
            }

            14000 -> {
                EventBus.getDefault().post(TaskRewardEvent(taskId, position))
            }

            16000 -> {
                EventBus.getDefault().post(AdRewardEvent(position, 1, true))
            }

            17000 -> {
                EventBus.getDefault().post(RedPacketCloseEvent())
            }

            19000 -> {
                EventBus.getDefault().post(RedPackRewardEvent(position, "adReward"))
            }

            // 21000 and 23000 post the same event. It carries the shown ad's pre-ecpm, or "0" when
            // there is no ad or ecpm data, as on the bypass path where no ad played.
            21000 -> {
                val ecpm = rewardAd?.showEcpm?.preEcpm ?: "0"
                EventBus.getDefault().post(YunDongEvent(taskId, true, position, ecpm))
            }

            23000 -> {
                val ecpm = rewardAd?.showEcpm?.preEcpm ?: "0"
                EventBus.getDefault().post(YunDongEvent(taskId, true, position, ecpm))
            }

            // 22000 posts two events: a task reward and a home reward video task event with count
            // 1.
            22000 -> {
                EventBus.getDefault().post(TaskRewardEvent(taskId, position))
                EventBus.getDefault().post(
                    HomeRewardVideoTaskEvent(
                        taskId,
                        HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1
                    )
                )
            }

            // Only this type carries deviceId, set through setPositionAndTask, in its event.
            23001 -> {
                val event = EventConstants(
                    false, "", EventConstants.POSITION_ZERO_THRESHOLD_RED_DOUBLE, ""
                )
                event.setDeviceId(deviceId)
                EventBus.getDefault().post(event)
            }

            1005 -> {
                //首页签到
                EventBus.getDefault().post(SignInRewardEvent(taskId, position))
            }

            1007 -> {
                //申请提现
                EventBus.getDefault().post(WithdrawApplyEvent(taskId, position))

            }

            1014 -> {
                //我的钱包里面申请提现
                EventBus.getDefault().post(WithdrawEvent(taskId, position))
            }

            1006 -> {
                //首页免费能量
                EventBus.getDefault().post(FreeEnergyEvent(taskId, position))
            }

            20000 -> {
                EventBus.getDefault().post(
                    HomeRewardVideoTaskEvent(
                        taskId,
                        HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1
                    )
                )
            }
        }

        StatisticsManager.getInstance().onEvent(
            AppConfig,
            "count_reward_video_play_complete",
            if (isOldUser) "old" else "new"
        )
        Logger.i(TAG, "rewardVideoAd Callback")
    }

    /**
     * Replaces the receiver for error and double-reward results. Passing null silences them.
     */
    fun setRewardCallback(rewardCallback: HomeDataView?) {
        this.rewardCallback = rewardCallback
    }

    /**
     * 奖励翻倍
     */
    fun requestDoubleReward() {
        // Runs only while the stored activity is alive. It sends userId, deviceId and taskId, all
        // taken from earlier setters, and reports the result through rewardCallback.
        Logger.i(TAG, "---------- did =$deviceId mTaskId = $taskId")

        if (!ActivityUtils.isAlive(activity)) {
            return
        }

        // A failure shows a fixed network error text. A success with a null bean does nothing. A
        // success with a non-success code toasts the bean's message and passes it to
        // rewardCallback as an error.
        val rewardRequest = DoubleRewardRequest(object : ResultCallback<GoldBean?> {
            override fun onFailure(errMsg: String, code: Int) {
                rewardCallback?.showError("网络错误、请稍后重试")
            }

            override fun onSuccess(bean: GoldBean?, code: Int) {
                if (bean == null) {
                    return
                }
                if (code == ApiRequest.SUCCESS_CODE) {
                    rewardCallback?.showDoubleReward(bean, "double")
                } else {
                    ToastUtils.show(bean.msg)
                    rewardCallback?.showError(bean.msg)
                }
            }

        })

        rewardRequest.request(UserManager.getInstance().userId, deviceId, taskId)
    }

    /**
     * The parameter requestId is the value passed in from the ecpm data, not the field. Each
     * report adds a fixed ad-type label and the current moduleType.
     */
    private fun reportAdEvent(
        ritId: String?,
        reportName: String?,
        reportType: String?,
        preEcpm: String?,
        requestId: String?
    ) {
        if (reportHelper == null) {
            reportHelper = EcpmReporter()
        }
        reportHelper?.report(
            ritId, reportName, "激励视频", reportType,
            preEcpm, moduleType, requestId
        )
    }

    /**
     * Resets the per-call flags, including rewardVerified, before any show. If the user is VIP or
     * rewardGoldAdSwitch is 1, no ad is shown and the reward is dispatched right away as verified.
     */
    fun showRewardVideoByType(callBackType: Int, activity: Activity) {
        Logger.d(TAG, "showRewardVideo callBackType = $callBackType")
        // Returns when canClick() gives false for a non-VIP user. VIP users always pass this
        // check.
        if (!ClickUtils.canClick() && !AppConfig.isVipUser()) {
            Logger.d(TAG, "2 点击太快 showType = ")
            return
        }
        rewardVerified = false
        isOldUser = MsdkConfig.isOldUser()

        this.activity = activity
        showReported = false
        retryCount = 0
        this.callBackType = callBackType
        callbackSent = false
        //判断当前用户是不是vip用户
        //当前用户非vip且激励视频开关未开启时展示广告，否则直接回调
        if (!AppConfig.isVipUser() && GlobalConfig.config.rewardGoldAdSwitch != 1) {
            showAd()
        } else {
            rewardVerified = true
            dispatchRewardCallback()
        }
    }

    /**
     * Read only when the 20 s loading timer finishes. It is cleared there and after an ad is
     * handed to the SDK for display.
     */
    fun setForceShow(forceShow: Boolean) {
        this.forceShow = forceShow
    }

    /**
     * Works like showRewardVideoByType. showType is used only in a log line, and rewardVerified is
     * not cleared here. It is cleared once an ad starts showing, and the bypass sets it true.
     */
    fun showRewardVideoAt(
        callBackType: Int,
        showType: Int,
        activity: Activity
    ) {
        Logger.d(TAG, "showRewardVideo loadSuccess = $loadSuccess")
        if (!ClickUtils.canClick() && !AppConfig.isVipUser()) {
            Logger.d(TAG, "1 点击太快 showType = $showType")
            return
        }
        isOldUser = MsdkConfig.isOldUser()
        this.activity = activity
        retryCount = 0
        showReported = false
        this.callBackType = callBackType
        callbackSent = false
        //判断当前用户是不是vip用户
        //当前用户非vip且激励视频开关未开启时展示广告，否则直接回调
        if (!AppConfig.isVipUser() && GlobalConfig.config.rewardGoldAdSwitch != 1) {
            showAd()
        } else {
            rewardVerified = true
            dispatchRewardCallback()
        }

    }

    /**
     * Unregisters the pending config callback and cancels all three timers.
     */
    fun release() {
        GMMediationAdSdk.unregisterConfigCallback(configCallback)
        cancelTimeOut()
        cancelLoadingTimer()
        cancelShowTimer()
    }

    /**
     * Mirrors loadSuccess only. showAd also requires isReady, so a true value does not by itself
     * mean the next show will use the cache.
     */
    val isLoadSuccess: Boolean
        get() = loadSuccess

    /**
     * Calls loadRewardAd directly, so it neither waits for the SDK config nor increments
     * loadTryCount.
     */
    fun reloadIfInvalid() {
        // Runs when isCacheInvalid() is false and isNetworkOk() is true. pendingShow is cleared so
        // the reload only caches and does not pop up an ad.
        if (!ClickUtils.isCacheInvalid() && ClickUtils.isNetworkOk()) {
            Logger.d(TAG, "video Invalid Reload ...... ")
            pendingShow = false
            loadRewardAd()
        }
    }

    /**
     * Null taskId or deviceId become empty strings. All three values stay in place for later show
     * calls until this is called again.
     */
    fun setPositionAndTask(
        position: Int,
        taskId: String?,
        deviceId: String?,
    ) {
        this.position = position
        this.taskId = taskId ?: ""
        this.deviceId = deviceId ?: ""
        Logger.d(TAG, "Position = ${this.position} taskId = ${this.taskId}")
    }

    // 伴生对象扩展单例模式
    companion object : SingletonHolder<RewardSinglePresenter, Activity>(::RewardSinglePresenter)

}
