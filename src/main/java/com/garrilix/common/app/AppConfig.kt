package com.garrilix.common.app

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo

/**
 * Application-wide state. The Application sets [mApp] when it starts.
 */
object AppConfig {
    lateinit var mApp: Application

    val context: Context get() = mApp

    /** Statistics page name of the walk home page. */
    const val PAGE_ID = "homepage"

    /** Statistics page name of the idiom challenge home. */
    const val CG_PAGE = "cghomepage"

    /** Set before handing control to an outside flow (Alipay, WeChat, captcha); cleared by setLeavingApp(false). */
    var leavingApp = false
        private set

    /** True while a reward video is on screen. */
    var rewardShowing = false
        private set

    /** True from a reward video's show until its reward is verified. */
    var rewardPlaying = false
        private set

    var rewardCount = 0
        private set

    /** A VIP (logged-in) user is granted rewards without an ad. */
    @JvmField
    var vipUser = false

    fun setLeavingApp(leaving: Boolean) {
        leavingApp = leaving
    }

    fun setRewardShowing(showing: Boolean) {
        rewardShowing = showing
    }

    fun setRewardPlaying(playing: Boolean) {
        rewardPlaying = playing
    }

    fun setRewardCount(count: Int) {
        rewardCount = count
    }

    fun isVipUser(): Boolean = vipUser

    fun isDebug(): Boolean = mApp.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
