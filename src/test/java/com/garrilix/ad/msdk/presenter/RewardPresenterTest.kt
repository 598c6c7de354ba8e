/*
 * Drives the reward video presenters against the in-process backend and checks three things: which
 * event each show posts, when the reward is paid, and what ad reports the backend stores. The test
 * class subscribes itself to EventBus and collects only withdraw, step and reward-fail events.
 * Each test reads the backend's ecpmReports list for the current user id. The GMRewardAd switches
 * and the VIP flag are changed inside tests and restored after each one.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.garrilix.AppTestBase
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.EventConstants
import com.garrilix.common.event.RewardFailEvent
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.home.model.TaskGoldModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendServer
import unnamed.HomeDataView
import unnamed.UserManager

class RewardPresenterTest : AppTestBase() {
    private val events = ArrayList<Any>()
    private val home by lazy { launchHome() }
    /** Made ahead of the first show, as a page does, so its preload has finished. */
    private val presenter by lazy { RewardSinglePresenter.getInstance(home).also { idle() } }

    /** The presenter's events; the home's own tabs post others meanwhile. */
    @Subscribe
    fun onEvent(event: Any) {
        if (event is WithdrawEvent || event is YunDongEvent || event is RewardFailEvent) events.add(event)
    }

    /**
     * Clears this user's stored reports first, so each test counts only the reports its own plays
     * produce.
     */
    @Before
    fun register() {
        EventBus.getDefault().register(this)
        BackendServer.userState(UserManager.getInstance().userId).remove("ecpmReports")
    }

    /**
     * Restores the defaults the other tests expect: verified plays, no ad click and a non-VIP
     * user.
     */
    @After
    fun unregister() {
        EventBus.getDefault().unregister(this)
        GMRewardAd.setPlaysVerified(true)
        GMRewardAd.setPlaysClicked(false)
        AppConfig.vipUser = false
    }

    /**
     * ClickUtils is reset and earlier events are dropped before each show. The wait ends at the
     * first collected event, so a play that posts nothing fails after the ten-second limit.
     */
    private fun play(code: Int, position: Int, taskId: String = "") {
        ClickUtils.reset()
        events.clear()
        presenter.setPositionAndTask(position, taskId, "device")
        presenter.showRewardVideoByType(code, home)
        waitUntil { events.isNotEmpty() }
    }

    /**
     * An absent list reads as empty, so a check before any report is stored doesn't fail on null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun reports() = BackendServer.userState(UserManager.getInstance().userId)
        .getOrDefault("ecpmReports", ArrayList<Map<String, String>>()) as List<Map<String, String>>

    /**
     * Code 1014 answers with a WithdrawEvent carrying its position as type, and code 21000 answers
     * with a step event carrying ecpm 1200.00. An unverified play posts only a failure event.
     */
    @Test
    fun rewardCodePostsItsEventAfterVerifiedPlay() {
        play(1014, EventConstants.WALLET_WITHDRAW_REWARD)
        assertEquals(EventConstants.WALLET_WITHDRAW_REWARD, (events.single() as WithdrawEvent).type)

        play(21000, YunDongEvent.POSITION_RED, "7")
        assertEquals("1200.00", (events.single() as YunDongEvent).ecpm)

        GMRewardAd.setPlaysVerified(false)
        play(1014, EventConstants.WALLET_WITHDRAW_REWARD)
        assertTrue(events.single() is RewardFailEvent)

        // For a VIP user the event arrives at once, without waiting or idling, so no ad is played.
        AppConfig.vipUser = true
        events.clear()
        presenter.showRewardVideoByType(1014, home)
        assertTrue(events.single() is WithdrawEvent)
    }

    /**
     * A show aimed at a finished activity posts no event and stores no report, even after ten idle
     * rounds. A later show for the home page still pays out.
     */
    @Test
    fun showForAClosedPageDropsTheCachedAdInsteadOfPlayingIt() {
        presenter
        val closedPage = Robolectric.buildActivity(Activity::class.java).setup().get()
        closedPage.finish()
        ClickUtils.reset()
        events.clear()
        presenter.showRewardVideoByType(1014, closedPage)
        repeat(10) { idle() }
        assertTrue(events.isEmpty())
        assertTrue(reports().isEmpty())

        play(1014, EventConstants.WALLET_WITHDRAW_REWARD)
        assertTrue(events.single() is WithdrawEvent)
    }

    /**
     * First claims task gold for "lmk", then doubles it through the presenter. For example, a
     * claim returning user_gold 500 and gold 100 must end with user_gold 600.
     */
    @Test
    fun doubleRewardDoublesClaimedTaskGoldOnce() {
        var claimed: GoldBean? = null
        TaskGoldModel(object : HomeDataView {
            override fun onGoldSuccess(goldBean: GoldBean, msg: String) {
                claimed = goldBean
            }
        }).requestGoldByTask("lmk")
        waitUntil { claimed != null }
        var doubled: GoldBean? = null
        var error: String? = null
        presenter.setRewardCallback(object : HomeDataView {
            override fun onGoldSuccess(goldBean: GoldBean, msg: String) {
                doubled = goldBean
            }

            override fun onLoadError(errMsg: String) {
                error = errMsg
            }
        })
        presenter.setPositionAndTask(EventConstants.POSITION_NEW_USER_DOUBLE, "lmk", "device")
        AppConfig.vipUser = true
        presenter.showRewardVideoByType(2000, home)
        waitUntil { doubled != null }
        assertEquals(claimed!!.user_gold + claimed!!.gold, doubled!!.user_gold)

        // A second double request for the same claim must fail, and its message must reach both
        // the callback and a toast.
        presenter.requestDoubleReward()
        waitUntil { error != null }
        assertEquals("没有可翻倍的奖励", error)
        assertEquals("没有可翻倍的奖励", ShadowToast.getTextOfLatestToast())
        presenter.setRewardCallback(null)
    }

    /**
     * A clicked play stores three reports of types 1, 2 and 3. Sorting the types makes the check
     * independent of the order in which the reports arrive.
     */
    @Test
    fun reportsCarryShownAdNetworkEcpmAndModule() {
        GMRewardAd.setPlaysClicked(true)
        play(1014, EventConstants.WALLET_WITHDRAW_REWARD)
        waitUntil { reports().size == 3 }
        assertEquals(listOf("1", "2", "3"), reports().map { it["type"]!! }.sorted())
        reports().forEach {
            assertEquals("穿山甲", it["adn"])
            assertEquals("1200.00", it["ecpm"])
            assertEquals("我的钱包申请提现", it["module"])
        }
    }

    /**
     * A verified play pays once and stores two reports, one of them type 3 with the sign-in
     * withdraw module. An unverified play still stores two more reports but pays nothing, so
     * successes stays 1.
     */
    @Test
    fun newPresenterPaysOnceForVerifiedPlayAndReportsShownAd() {
        var successes = 0
        val listener = object : RewardSingleNewPresenter.RewardCallback {
            override fun success() {
                successes++
            }
        }
        val newPresenter = RewardSingleNewPresenter.getInstance(home)
        idle()
        ClickUtils.reset()
        newPresenter.showRewardVideo(home, EventConstants.EVENT_SIGN_WITHDRAW, listener)
        waitUntil { successes == 1 && reports().size == 2 }
        val finish = reports().single { it["type"] == "3" }
        assertEquals("签到提现弹窗", finish["module"])
        assertEquals("1200.00", finish["ecpm"])

        GMRewardAd.setPlaysVerified(false)
        ClickUtils.reset()
        newPresenter.showRewardVideo(home, EventConstants.EVENT_SIGN_WITHDRAW, listener)
        waitUntil { reports().size == 4 }
        idle()
        assertEquals(1, successes)
    }
}
