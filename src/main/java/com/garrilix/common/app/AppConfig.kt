package com.garrilix.common.app

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import unnamed.UserManager

/**
 * Application-wide state. The Application sets [mApp] when it starts.
 */
object AppConfig {
    lateinit var mApp: Application

    val context: Context get() = mApp

    val appContext: Context get() = mApp

    /** The object itself, for callers written against a companion-style accessor. */
    val instance: AppConfig get() = this

    /** Statistics page name of the walk home page. */
    const val PAGE_ID = "homepage"

    @JvmField
    val pageName = PAGE_ID

    /** Statistics page name of the idiom challenge home. */
    const val CG_PAGE = "cghomepage"

    /** Set before handing control to an outside flow (Alipay, WeChat, captcha); cleared by [reset]. */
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

    fun setNeedLogin(needLogin: Boolean) = setLeavingApp(needLogin)

    fun reset() = setLeavingApp(false)

    fun setRewardShowing(showing: Boolean) {
        rewardShowing = showing
    }

    fun setAdShowing(showing: Boolean) = setRewardShowing(showing)

    fun setRewardPlaying(playing: Boolean) {
        rewardPlaying = playing
    }

    fun setAdPlaying(playing: Boolean) = setRewardPlaying(playing)

    fun setRewardCount(count: Int) {
        rewardCount = count
    }

    fun setRewardState(state: Int) = setRewardCount(state)

    fun isVipUser(): Boolean = vipUser

    fun isLoggedIn(): Boolean = isVipUser()

    fun getUserId(): String = UserManager.getInstance().getUserId()

    fun isDebug(): Boolean = mApp.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
