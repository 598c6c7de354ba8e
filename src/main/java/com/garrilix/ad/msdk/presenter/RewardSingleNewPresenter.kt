/*
 * Drives one rewarded-video slot through the mediation SDK: it preloads an ad, shows it when a
 * caller asks, and calls the caller's RewardCallback once the reward is verified. Loading starts
 * at construction and again after every show or timeout. It runs directly, or through
 * configCallback when the SDK config is not ready yet. When a caller is waiting,
 * onRewardVideoCached then shows the ad through pendingShow. The flags loadSuccess, pendingShow,
 * rewardVerify and rewardComplete tie the load callbacks, the show listener and three
 * CountDownTimers together. Shows, clicks and finishes go to EcpmReporter as types "1", "2" and
 * "3", under a label picked from the showing network's name.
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
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.event.EventConstants
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.SingletonHolder
import com.garrilix.common.utils.ToastUtils
import unnamed.ActivityUtils
import unnamed.AdStateHelper
import unnamed.EcpmReporter
import unnamed.GlobalConfig
import unnamed.Logger
import unnamed.MsdkConfig
import unnamed.SpHelper
import unnamed.StatisticsManager
import unnamed.UserManager

/**
 * The constructor is private, so instances come only through the companion. The activity passed in
 * is replaced on every showRewardVideo call, so dialogs and shows use the caller's latest
 * activity.
 */
class RewardSingleNewPresenter private constructor(private var activity: Activity) {
    /**
     * Within this class, success() is reached only through dispatchReward, which clears the stored
     * listener afterwards, so a listener is called at most once.
     */
    interface RewardCallback {
        fun success()
    }

    /**
     * Hands the private constructor to SingletonHolder as its factory, with the Activity as the
     * argument.
     */
    companion object : SingletonHolder<RewardSingleNewPresenter, Activity>(
        ::RewardSingleNewPresenter
    )

    private var loadingDialog: LoadingDialog? = null
    private var rewardAd: GMRewardAd? = null
    private var callback: RewardCallback? = null
    /**
     * Counts load attempts in one chain of retries. startLoad increments it, both load-success
     * callbacks reset it, and onRewardVideoLoadFail stops retrying once it is above 2.
     */
    private var loadTryCount = 0
    /**
     * Reset by showRewardVideo. The verify, close and timeout paths all check it, so only the
     * first of them that reaches dispatchReward counts.
     */
    private var rewardComplete = false//是否已发放奖励
    private var isOldUser = false
    private var adReporter: EcpmReporter? = null
    /**
     * Counts how often showRewardAd had to fall back to loading during one showRewardVideo call.
     * It is reset to 0 there and checked against 3 in showRewardAd's else branch.
     */
    private var loadRetryCount = 0
    /**
     * Set by withForceShow. Cleared after a show starts or when the loading timeout fires, where
     * it decides whether a waiting show is kept.
     */
    private var forceShow = false
    /**
     * The type passed to showRewardVideo. setModuleType maps it to the module label sent with
     * every report.
     */
    private var callBackType = 0
    private val tag = "RewardSingleNewPresenter"
    /**
     * True from a load callback until the ad is shown or a timeout fires. showRewardAd needs it
     * true, as well as a ready ad, to show instead of reloading.
     */
    private var loadSuccess = false
    /**
     * 20-second timer started after showing an ad whose platform id is not 7. onRewardedAdShow
     * cancels it.
     */
    private var showTimeOutTimer: CountDownTimer? = null
    /**
     * 20-second timer covering a show that had to wait for a load. onRewardVideoCached cancels it.
     */
    private var loadTimeOutTimer: CountDownTimer? = null
    /**
     * 30-second timer started only after showing an ad whose platform id is 7.
     */
    private var timeOutTimer: CountDownTimer? = null
    /**
     * Reset on every showRewardVideo call, so onRewardedAdShow reports at most one impression per
     * call, even if the show callback repeats.
     */
    private var showReported = false// 是否已上报展示
    private var moduleType = ""
    /**
     * The ad that was actually shown. Report helpers and the close listener read this, because
     * loads after a show replace rewardAd.
     */
    private var showingAd: GMRewardAd? = null
    /**
     * Not reset between calls, so the "pangle" impression check in onRewardedAdShow compares
     * against the request id of the previous show.
     */
    private var requestId = ""

    // 是否满足发放奖励条件
    private var rewardVerify = false

    /**
     * Registered by startLoad when the SDK config is not loaded yet. When the config arrives, it
     * starts the load that startLoad skipped.
     */
    private val configCallback = GMSettingConfigCallback {
        Logger.d(tag, "load ad 在config 回调中加载")
        loadRewardAd()
    }

    /**
     * Preloads an ad as soon as the instance exists, so the first showRewardVideo can often show
     * at once.
     */
    init {
        startLoad()
    }

    /**
     * The three cancel methods also null their timer, because each start method returns early
     * while its timer field is non-null; without this, no timer of that kind could be started
     * again.
     */
    private fun cancelLoadingTimer() {
        Logger.d(tag, "Video cancelLoadingTimer")
        loadTimeOutTimer?.let {
            it.cancel()
        }
        loadTimeOutTimer = null

    }

    private fun cancelShowTimer() {
        Logger.d(tag, "Video cancelShowTimer")
        showTimeOutTimer?.let {
            it.cancel()
        }
        showTimeOutTimer = null

    }

    private fun cancelTimeOutTimer() {
        Logger.d(tag, "Video cancelTimerOut")
        timeOutTimer?.let {
            it.cancel()
        }
        timeOutTimer = null

    }

    /**
     * Reports an impression (type "1") under the "快手" label, and only when the shown ad has a
     * non-empty network rit id. The shown ad, not rewardAd, which a reload may already have replaced.
     */
    private fun reportShowEcpm() {
        val ecpmInfo = showingAd?.showEcpm
        if (ecpmInfo != null) {
            if (!TextUtils.isEmpty(showingAd?.getAdNetworkRitId())) {
                val rit = showingAd?.getAdNetworkRitId() ?: ""
                reportAd(rit, "快手", "1", ecpmInfo.preEcpm, ecpmInfo.requestId)
            }
        }
    }


    /**
     * Sends one ECPM record. The ad-format label is fixed and the current moduleType is attached,
     * so callers only choose the rit id, network label, event type and bid data.
     */
    private fun reportAd(
        ritId: String,
        name: String,
        type: String,
        preEcpm: String?,
        requestId: String?
    ) {
        // 增加一层判断，防止没有初始化adReporter
        if (null == adReporter) {
            // Created lazily, so reporting works even if nothing set a reporter beforehand.
            adReporter = EcpmReporter()
        }
        adReporter?.let {
            it.report(
                ritId,
                name,
                "激励视频",
                type,
                preEcpm,
                moduleType,
                requestId
            )
        }
    }


    /**
     * Pays out only if rewardVerify is set, either by onRewardVerify or directly in
     * showRewardVideo. Close or timeout paths that run before verification do nothing here.
     */
    private fun dispatchReward() {
        if (!rewardVerify) {
            Logger.i(tag, "setCallback isRewardVerify = false")
            return
        }
        // Consuming the flag first makes any second call return early, so one verification yields
        // one success.
        rewardVerify = false
        // Clears the showing flag that showRewardAd set.
        AppConfig.setRewardShowing(false)
        rewardComplete = true
        Logger.i(tag, "setCallback moduleType = $moduleType")
        StatisticsManager.getInstance().onEvent(
            AppConfig,
            "count_reward_video_play_complete",
            if (isOldUser) "old" else "new"
        )

        Logger.i(tag, "rewardVideoAd Callback")
        callback?.let {
            it.success()
        }
        // Dropping the listener keeps later callbacks from calling the same caller twice.
        callback = null

    }

    /**
     * Builds a fresh ad object and slot on every call and requests a load. The results come back
     * through the callback below, which updates loadSuccess and loadTryCount and may trigger a
     * waiting show.
     */
    private fun loadRewardAd() {

        // This replaces the previous ad object. An ad already on screen stays reachable through
        // showingAd.
        rewardAd = GMRewardAd(activity, MsdkConfig.getRewardVideoId())

        val customData = hashMapOf<String, String>()
        customData["pangle"] = "pangle media_extra"
        customData["gdt"] = "gdt custom data"
        customData["ks"] = "ks custom data"
        // Sends the slot id itself as extra data, next to the fixed strings for the other
        // networks.
        customData["gromoreExtra"] = MsdkConfig.getRewardVideoId()


        //创建广告请求参数AdSlot
        val adSlot = GMAdSlotRewardVideo.Builder()
            .setMuted(false)//是否静音
            .setVolume(.0f)//播放音量
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setDownloadType(
                if (SpHelper.getInt(
                        "KEY_AD_HE_GUI", 0
                    ) == 1
                ) 1 else 0
            )
            .setCustomData(customData)
            .setRewardName("金币") //奖励的名称
            .setRewardAmount(3)  //奖励的数量
            .setBidNotify(true)
            .setUserID(UserManager.getInstance().userId) //用户id
            .setUseSurfaceView(false) //设置该广告位是否使用SurfaceView渲染
            .setOrientation(1) //期望视频的播放方向：竖屏
            .build()

        // Counted once per load attempt, retries included, and split between old and new users.
        StatisticsManager.getInstance().onEvent(
            AppConfig,
            "count_reward_video_load",
            if (isOldUser) "old" else "new"
        )
        // The callbacks below run once for this request and read the shared fields, not local
        // copies.
        rewardAd?.loadAd(adSlot, object : GMRewardedAdLoadCallback {
            // Only marks the load as done and logs the bidding details. A waiting show is started
            // from onRewardVideoCached, after the media is cached.
            override fun onRewardVideoAdLoad() {
                loadSuccess = true
                loadTryCount = 0
                Log.e(tag, "load RewardVideo ad success !")
                rewardAd?.let { ad ->
                    if (!ad.multiBiddingEcpm.isNullOrEmpty()) {
                        for (info in ad.multiBiddingEcpm!!) {
                            if (null != info) {
                                Logger.d(
                                    tag,
                                    "多阶+client相关信息" + " AdNetworkPlatformId" + info.adNetworkPlatformId + " " +
                                            " AdNetworkRitId:" + info.adNetworkRitId + " " +
                                            " ReqBiddingType:" + info.reqBiddingType + "  PreEcpm:" + info.preEcpm + "  LevelTag:" + info.levelTag + "  ErrorMsg:" + info.errorMsg
                                )
                            }
                        }
                    }

                    Log.e(tag, "load RewardVideo ad success " + ad.isReady())
                    Logger.i(tag, "reward ad loadinfos: " + ad.adLoadInfoList)
                }
            }

            // Ends the loading timeout and, if a caller is still waiting, shows the ad now. This
            // is the only load callback that resumes a waiting show.
            override fun onRewardVideoCached() {
                cancelLoadingTimer()
                loadTryCount = 0
                StatisticsManager.getInstance().onEvent(
                    AppConfig,
                    "count_reward_video_load_success",
                    if (isOldUser) "old" else "new"
                )
                Log.d(tag, "onRewardVideoCached....缓存成功")
                ClickUtils.reset()
                loadSuccess = true
                // Cleared before showing, so a second cache callback cannot start a second show.
                if (pendingShow) {
                    pendingShow = false
                    showRewardAd()
                }
            }

            // Retries through startLoad until loadTryCount passes 2. Example: attempts 1 and 2
            // fail and retry; attempt 3 fails, sees 3 > 2, resets the count and gives up, so a
            // chain makes three attempts at most.
            override fun onRewardVideoLoadFail(adError: AdError) {
                loadSuccess = false
                if (loadTryCount > 2) {
                    loadTryCount = 0

                    // The dialog is closed only when the retries are used up and a caller was
                    // waiting. Otherwise it stays up while the next attempt runs.
                    if (pendingShow) {
                        dismissDialog()
                    }
                    StatisticsManager.getInstance().onEvent(
                        AppConfig,
                        "count_reward_video_load_fail",
                        "" + adError.code + adError.message
                    )
                } else {
                    //加载错误后重试加载
                    startLoad()
                }
                Log.e(
                    tag,
                    "load RewardVideo ad error : " + adError.code + ", " + adError.message + " loadTryCount = " + loadTryCount
                )
            }
        })

    }


    /**
     * Reports watch-finish (type "3") of the shown ad. A network may be matched by platform name, by a
     * numeric-string name or by a custom platform name.
     */
    private fun reportWatchFinish() {
        val ecpmInfo = showingAd?.showEcpm
        if (ecpmInfo != null) {
            Logger.i(tag, "adReportVideoWatchFinish adReport click id = " + showingAd?.adNetworkPlatformId)
            if ("pangle" == ecpmInfo.adNetworkPlatformName) {
                reportAd(
                    ecpmInfo.adNetworkRitId,
                    "穿山甲",
                    "3",
                    ecpmInfo.preEcpm,
                    ecpmInfo.requestId
                )
            }
            if ("gdt" == ecpmInfo.adNetworkPlatformName
                || "754" == ecpmInfo.adNetworkPlatformName
                || "ADylh" == ecpmInfo.customAdNetworkPlatformName
            ) {
                reportAd(ecpmInfo.adNetworkRitId, "广点通", "3", ecpmInfo.preEcpm, ecpmInfo.requestId)
            }
            if ("ks" == ecpmInfo.adNetworkPlatformName
                || "904" == ecpmInfo.adNetworkPlatformName
                || "ADks" == ecpmInfo.customAdNetworkPlatformName
            ) {
                reportAd(ecpmInfo.adNetworkRitId, "快手", "3", ecpmInfo.preEcpm, ecpmInfo.requestId)
            }
            if ("baidu" == ecpmInfo.adNetworkPlatformName
                || "1712" == ecpmInfo.adNetworkPlatformName
                || "ADbd" == ecpmInfo.customAdNetworkPlatformName
            ) {
                reportAd(ecpmInfo.adNetworkRitId, "百度", "3", ecpmInfo.preEcpm, ecpmInfo.requestId)
            }
            if ("sigmob" == ecpmInfo.adNetworkPlatformName) {
                reportAd(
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
     * True while a caller waits for a load to finish before the ad is shown. onRewardVideoCached
     * reads it; the show callback and both timeouts clear it.
     */
    private var pendingShow = false

    /**
     * Shows the cached ad if it is loaded and ready. Otherwise it opens the loading dialog, starts
     * the loading timeout and reloads with pendingShow set, so onRewardVideoCached calls this
     * method again.
     */
    private fun showRewardAd() {
        // A dead activity cannot host the ad, so marking the cache invalid sends the call down the
        // reload branch.
        if (!ActivityUtils.isAlive(activity)) {
            Logger.i(
                tag,
                "showRewardAd 设置缓存失效 loadSuccess = false"
            )
            loadSuccess = false
        }
        AdStateHelper.reset()
        AppConfig.setRewardShowing(true)
        AppConfig.setRewardPlaying(true)
        isOldUser = MsdkConfig.isOldUser()
        moduleType = ""
        AppConfig.setRewardCount(0)
        setModuleType()
        Logger.i(
            tag,
            "showRewardAd loadSuccess = $loadSuccess"
        )
        // Captured here so the listener, timers and report helpers keep working on this ad after
        // later loads replace rewardAd.
        showingAd = rewardAd
        Log.d(
            tag,
            "showRewardAd TTRewardAd isReady = " + showingAd?.isReady()
        )
        // All three must hold: a load callback fired, an ad exists, and the SDK reports it ready.
        if (loadSuccess && showingAd != null && showingAd!!.isReady()) {
            Logger.d(tag, "showRewardAd 展示")
            showingAd?.let { ad ->
                ad.setRewardAdListener(object : GMRewardedAdListener {
                    // Every verification sets the flag. Only ads with platform id 7 are paid here;
                    // the others are paid in onRewardedAdClosed.
                    override fun onRewardVerify(rewardItem: RewardItem) {
                        rewardVerify = true
                        Logger.d(tag, "onRewardVerify")
                        if (ad.adNetworkPlatformId == 7 && !rewardComplete) {
                            dispatchReward()
                            reportWatchFinish()
                        }
                    }

                    override fun onRewardedAdShow() {
                        // Clears any verification left from before the show, so only a verify that
                        // follows this show can pay out.
                        rewardVerify = false
                        cancelShowTimer()
                        dismissDialog()
                        StatisticsManager.getInstance().onEvent(
                            AppConfig,
                            "count_reward_video_load_show",
                            if (isOldUser) "old" else "new"
                        )
                        // A shown ad cannot be shown again, so the next showRewardAd reloads
                        // unless a new load finishes first.
                        loadSuccess = false
                        // Keeps a lifetime show counter in SpHelper, one more per show callback.
                        var showTimes = SpHelper.getInt("KEY_SHOW_VIDEO_TIMES", 0)
                        showTimes += 1
                        SpHelper.putInt("KEY_SHOW_VIDEO_TIMES", showTimes)
                        Logger.d(tag, "onRewardedAdShow showTimes = $showTimes")
                        val ecpmInfo = ad.showEcpm
                        if (ecpmInfo != null) {
                            Logger.d(
                                tag,
                                "onRewardedAdShow ad RequestId = $requestId getReqBiddingType() = " + ecpmInfo.reqBiddingType
                            )
                            // Each branch below matches the network by platform name, by one of
                            // the fixed string ids, or by a custom platform name.
                            if (!showReported) {
                                showReported = true
                                if ("gdt" == ecpmInfo.adNetworkPlatformName
                                    || "754" == ecpmInfo.adNetworkPlatformName
                                    || "ADylh" == ecpmInfo.customAdNetworkPlatformName
                                ) {
                                    reportAd(
                                        ecpmInfo.adNetworkRitId,
                                        "广点通",
                                        "1",
                                        ecpmInfo.preEcpm,
                                        ecpmInfo.requestId
                                    )
                                }
                                if ("pangle" == ecpmInfo.adNetworkPlatformName) {
                                    // Reports only when the request id changed. Example: the
                                    // stored id is "A" and this show's is "B", so it stores "B"
                                    // and reports; a repeat with "B" reports nothing. An empty
                                    // stored id always reports.
                                    if (TextUtils.isEmpty(requestId) || !TextUtils.isEmpty(
                                            requestId
                                        ) && requestId != ecpmInfo.requestId
                                    ) {
                                        Logger.d(
                                            tag,
                                            "onRewardedAdShow new RequestId = " + ecpmInfo.requestId
                                        )
                                        requestId = ecpmInfo.requestId
                                        reportAd(
                                            ecpmInfo.adNetworkRitId,
                                            "穿山甲",
                                            "1",
                                            ecpmInfo.preEcpm,
                                            ecpmInfo.requestId
                                        )
                                    }
                                }

                                if ("ks" == ecpmInfo.adNetworkPlatformName
                                    || "904" == ecpmInfo.adNetworkPlatformName
                                    || "ADks" == ecpmInfo.customAdNetworkPlatformName
                                ) {
                                    // This branch also stops the 30-second timer, so a show
                                    // matched here cannot later run that timer's reward path.
                                    cancelTimeOutTimer()
                                    reportAd(
                                        ecpmInfo.adNetworkRitId,
                                        "快手",
                                        "1",
                                        ecpmInfo.preEcpm,
                                        ecpmInfo.requestId
                                    )
                                }
                                if ("baidu" == ecpmInfo.adNetworkPlatformName
                                    || "1712" == ecpmInfo.adNetworkPlatformName
                                    || "ADbd" == ecpmInfo.customAdNetworkPlatformName
                                ) {
                                    reportAd(
                                        ecpmInfo.adNetworkRitId,
                                        "百度",
                                        "1",
                                        ecpmInfo.preEcpm,
                                        ecpmInfo.requestId
                                    )
                                }
                                if ("sigmob" == ecpmInfo.adNetworkPlatformName
                                ) {
                                    reportAd(
                                        ecpmInfo.adNetworkRitId,
                                        "sigmob",
                                        "1",
                                        ecpmInfo.preEcpm,
                                        ecpmInfo.requestId
                                    )
                                }
                            }
                        }
                        AdStateHelper.reset()
                        pendingShow = false
                        // Starts the next preload right after the show, unless the global config
                        // says to use the SDK's own cache.
                        if (!GlobalConfig.config.isUseRewardSdkCache) {
                            startLoad()
                        }


                    }

                    // Marks a show as waiting and reloads, so onRewardVideoCached retries the
                    // show. The dialog is closed and reopened so it covers the reload.
                    override fun onRewardedAdShowFail(adError: AdError) {
                        pendingShow = true
                        startLoad()
                        dismissDialog()
                        showLoadingDialog()
                        Logger.d(
                            tag,
                            "onRewardedAdShowFail message = " + adError.message + " code " + adError.code
                        )
                    }

                    // Reports type "2" on every click, with no de-duplication, then increments a
                    // lifetime click counter.
                    override fun onRewardClick() {
                        Logger.d(tag, "onRewardClick ")
                        Logger.i(
                            tag,
                            "onRewardClick adReport click id = " + ad.adNetworkPlatformId
                        )
                        val ecpmInfo = ad.showEcpm
                        if (ecpmInfo != null) {
                            if ("pangle" == ecpmInfo.adNetworkPlatformName) {
                                reportAd(
                                    ecpmInfo.adNetworkRitId,
                                    "穿山甲",
                                    "2",
                                    ecpmInfo.preEcpm,
                                    ecpmInfo.requestId
                                )
                            }
                            if ("gdt" == ecpmInfo.adNetworkPlatformName
                                || "754" == ecpmInfo.adNetworkPlatformName
                                || "ADylh" == ecpmInfo.customAdNetworkPlatformName
                            ) {
                                reportAd(
                                    ecpmInfo.adNetworkRitId,
                                    "广点通",
                                    "2",
                                    ecpmInfo.preEcpm,
                                    ecpmInfo.requestId
                                )
                            }
                            if ("ks" == ecpmInfo.adNetworkPlatformName
                                || "904" == ecpmInfo.adNetworkPlatformName
                                || "ADks" == ecpmInfo.customAdNetworkPlatformName
                            ) {
                                reportAd(
                                    ecpmInfo.adNetworkRitId,
                                    "快手",
                                    "2",
                                    ecpmInfo.preEcpm,
                                    ecpmInfo.requestId
                                )
                            }
                            if ("baidu" == ecpmInfo.adNetworkPlatformName
                                || "1712" == ecpmInfo.adNetworkPlatformName
                                || "ADbd" == ecpmInfo.customAdNetworkPlatformName
                            ) {
                                reportAd(
                                    ecpmInfo.adNetworkRitId,
                                    "百度",
                                    "2",
                                    ecpmInfo.preEcpm,
                                    ecpmInfo.requestId
                                )
                            }
                            if ("sigmob" == ecpmInfo.adNetworkPlatformName
                            ) {
                                reportAd(
                                    ecpmInfo.adNetworkRitId,
                                    "sigmob",
                                    "2",
                                    ecpmInfo.preEcpm,
                                    ecpmInfo.requestId
                                )
                            }
                        }
                        var clickTimes = SpHelper.getInt("KEY_REWARD_CLICK_TIMES", 0)
                        clickTimes += 1
                        SpHelper.putInt("KEY_REWARD_CLICK_TIMES", clickTimes)
                    }

                    override fun onVideoComplete() {
                        Logger.d(tag, "onVideoComplete")
                    }

                    override fun onVideoError() {
                        Logger.d(tag, "onVideoError")
                    }

                    // Pays out on close for ads whose platform id is not 7. Because dispatchReward
                    // needs rewardVerify, closing before verification gives nothing.
                    override fun onRewardedAdClosed() {

                        Logger.d(tag, "onRewardedAdClosed")
                        if (showingAd != null && showingAd!!.adNetworkPlatformId != 7 && !rewardComplete) {
                            dispatchReward()
                            reportWatchFinish()
                        }
                    }

                    override fun onSkippedVideo() {
                        Logger.d(tag, "onSkippedVideo")
                    }
                })


                // The timer matches the pay-out path: platform id 7 gets the 30-second timer,
                // which can run dispatchReward; the others get the 20-second show timer, which
                // only reloads.
                ad.showRewardAd(activity)
                if (ad.adNetworkPlatformId == 7) {
                    startTimeOut()
                } else {
                    startShowTimeOut()
                }

                // Force mode covers one show only; the next call must set it again through
                // withForceShow.
                forceShow = false

                Logger.d(
                    tag,
                    "showRewardAd adNetworkPlatformId: " + ad.getAdNetworkPlatformId() + "   adNetworkRitId：" + ad.getAdNetworkRitId() + "   preEcpm: " + ad.getPreEcpm()
                )
            }


        } else {
            // Fallback when no ready ad exists: the show waits for a new load.
            showLoadingDialog()
            Logger.d(tag, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
            showingAd = null
            // loadRetryCount starts at 0 for each showRewardVideo call, so this branch reloads
            // four times (counts 0 to 3). On the fifth fallback it returns, leaving the dialog as
            // it is.
            if (loadRetryCount > 3) {
                Logger.i(tag, "---广告加载失败重试次数大于3次---")
                return
            }
            loadRetryCount++

            startLoadingTimeOut()
            // Set before startLoad, so a load that finishes still knows a caller is waiting.
            pendingShow = true
            startLoad()
        }
    }

    /**
     * Nulling the field makes showLoadingDialog build a new dialog for the current activity next
     * time.
     */
    private fun dismissDialog() {
        loadingDialog?.let {
            it.dismissDialog()
        }
        loadingDialog = null
        Logger.d(tag, "shutDialog onDismiss")
    }

    /**
     * Only one such timer runs at a time; a call while one is pending does nothing.
     */
    private fun startTimeOut() {
        if (null != timeOutTimer) {
            return
        }
        Logger.d(tag, "Video startTimeOut")
        // After 30 s it drops the cache, reloads without a waiting show, and runs the reward path
        // if nothing has paid out yet.
        timeOutTimer = object : CountDownTimer(30000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                loadSuccess = false
                //超时之后会重新load
                pendingShow = false
                startLoad()

                //快手返回超时，也发放激励
                if (!rewardComplete) {
                    // dispatchReward still needs rewardVerify, so this pays only if onRewardVerify
                    // already fired. The impression is reported either way.
                    reportShowEcpm()
                    dispatchReward()
                }
                dismissDialog()
                cancelTimeOutTimer()
            }
        }
        timeOutTimer?.start()
    }

    /**
     * Every call, including retries, increments loadTryCount. The load runs now if the SDK config
     * is present, or later through configCallback.
     */
    private fun startLoad() {
        loadTryCount++
        if (GMMediationAdSdk.configLoadSuccess()) {
            Logger.d(tag, "load ad 当前config配置存在，直接加载")
            loadRewardAd()
        } else {
            Logger.d(tag, "load ad 当前config配置不存在，正在请求config配置....")
            //listen for config loading
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    /**
     * Returns this so it can be chained before showRewardVideo. The flag only changes what the
     * loading timeout does.
     */
    fun withForceShow(forced: Boolean): RewardSingleNewPresenter {
        forceShow = forced
        return this
    }

    /**
     * Skips a dead activity. It reuses an existing dialog, hiding and reshowing it if it is
     * already visible.
     */
    private fun showLoadingDialog() {
        Logger.d(tag, "initDialog show 0")
        if (!ActivityUtils.isAlive(activity)) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true)
        }
        loadingDialog?.let {
            if (it.isShowing)
                it.dismiss()
            it.show()
            Logger.d(tag, "initDialog show 1")
        }
    }

    /**
     * Only one runs at a time. It is cancelled by onRewardedAdShow, so it fires only if no show
     * callback arrives within 20 s.
     */
    private fun startShowTimeOut() {
        if (null != showTimeOutTimer) {
            return
        }
        Logger.d(tag, "Video startShowTimeOut")
        showTimeOutTimer = object : CountDownTimer(20 * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            // On timeout the show is treated as failed: the cache is dropped, nothing waits, the
            // dialog closes and a new preload starts. No reward is paid here.
            override fun onFinish() {
                cancelShowTimer()
                StatisticsManager.getInstance().onEvent(
                    AppConfig,
                    "count_reward_video_time_out",
                    if (isOldUser) "old" else "new"
                )
                loadSuccess = false
                pendingShow = false
                dismissDialog()
                startLoad()
            }
        }
        showTimeOutTimer?.start()
    }

    /**
     * Limits how long the loading dialog waits for a load; onRewardVideoCached cancels it on
     * success.
     */
    private fun startLoadingTimeOut() {
        if (null != loadTimeOutTimer) {
            return
        }
        Logger.d(tag, "Video startLoadingTimeOut")
        loadTimeOutTimer = object : CountDownTimer(20 * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // In force mode pendingShow stays set, so a load that finishes later still shows
                // the ad; otherwise a late load only refills the cache.
                if (forceShow) {
                    ToastUtils.show("正在加载视频，请稍等")
                } else {
                    pendingShow = false
                }
                Logger.d(
                    tag,
                    "Video startLoadingTimeOut onFinish forceShow = $forceShow"
                )
                forceShow = false
                cancelLoadingTimer()
                dismissDialog()
            }
        }
        loadTimeOutTimer?.start()
    }

    /**
     * Maps the two known event types to module labels. Any other type leaves the label empty for
     * the reports.
     */
    private fun setModuleType() {
        moduleType = ""
        if (callBackType == EventConstants.EVENT_SIGN_WITHDRAW) {
            moduleType = "签到提现弹窗"
        } else if (callBackType == EventConstants.EVENT_NEW_USER_GIFT) {
            moduleType = "新人好礼"
        }
        Log.d(
            tag,
            "setModuleType  module_type = " + moduleType + " callBackType = " + callBackType
        )
    }


    /**
     * True only between a load callback and the next show or timeout, so it tells whether
     * showRewardVideo can show at once.
     */
    fun isLoadSuccess(): Boolean {
        return loadSuccess
    }

    /**
     * Entry point. It throttles rapid taps for non-VIP users, resets the per-call state, stores
     * the listener, and then either pays out at once or goes through showRewardAd.
     */
    fun showRewardVideo(activity: Activity, type: Int, listener: RewardCallback) {
        Logger.d(tag, "showRewardVideo callBackType = $type")
        // When canClick() returns false and the user is not logged in, the call returns before
        // any state or the listener is replaced.
        if (!ClickUtils.canClick()) {
            if (!AppConfig.isVipUser()) {
                Logger.d(
                    tag,
                    "2 点击太快 showType = "
                )
                return
            }
        }
        // All of these are reset before branching, so state from an earlier call cannot pay this
        // listener or block its reports.
        rewardVerify = false
        isOldUser = MsdkConfig.isOldUser()
        this.activity = activity
        showReported = false
        loadRetryCount = 0
        rewardComplete = false
        callBackType = type
        callback = listener

        // VIP users, or the global switch set to 1, get the reward without an ad. Setting
        // rewardVerify first is what lets dispatchReward run.
        if (AppConfig.isVipUser() || GlobalConfig.config.rewardGoldAdSwitch == 1) {
            //直接发放奖励，不展示广告
            rewardVerify = true
            dispatchReward()
            return
        }

        showRewardAd()
    }

}
