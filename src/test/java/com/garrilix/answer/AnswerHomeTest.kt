/*
 * Covers the challenge home's start, result, sign-in, task, withdraw binding, ranking, rules and
 * music paths. Each test writes the player's state on the stub server, opens the home through
 * AnswerTestBase, then reads the fragment's bindings, the latest popup and toasts. The dialog
 * shown on load follows that state: a fresh player gets the 限时活动 offer, status 4 without today's
 * sign-in gets the sign-in, status 3 or 1 a result dialog, and routinePlayer() none. Started
 * activities are read from the home's Robolectric shadow.
 */
package com.garrilix.answer

import android.media.MediaPlayer
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.common.network.ApiRequest
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.SpHelper
import java.time.LocalDate

/** Jobs of the challenge home (tab 答题) and its dialogs. */
class AnswerHomeTest : AnswerTestBase() {

    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next start.
     */
    private fun startedPage() = shadowOf(home).nextStartedActivity.component!!.className

    @Test
    fun limitedActivityCloseSignsUpAndRefreshes() {
        // A fresh player, not routinePlayer(), so the 限时活动 dialog opens on load.
        val page = openAnswerHome()
        assertEquals("5", page.mDatabind.includeHomeTopBar.tvLives.text.toString())
        waitUntil { popup() != null }
        assertEquals("限时活动", popupText(R.id.tvDialogTitle))
        // Closing the dialog still signs up: status becomes 2, bmCount 1, and the pass progress
        // bar appears.
        clickPopup(R.id.tvDialogClose)
        waitUntil { page.mDatabind.includePassProgressBar.root.visibility == View.VISIBLE }
        assertEquals(2, player().status)
        assertEquals(1, player().bmCount)
    }

    @Test
    fun startEntersTheChallengeOrTakesFreeEnergy() {
        // Status 2 with a challenge ending an hour from now makes the start button open
        // AnswerQYActivity.
        routinePlayer().apply { status = 2; bmCount = 1; cgEnd = System.currentTimeMillis() + 3_600_000 }
        openAnswerHome().mDatabind.ivStartButton.performClick()
        advance(700)
        assertEquals(AnswerQYActivity::class.java.name, startedPage())

        // With no challenge and no lives the start button offers energy instead, and taking it
        // refills lives to 5.
        player().apply { status = 4; lives = 0 }
        openAnswerHome().mDatabind.ivStartButton.performClick()
        advance(700)
        assertEquals("能量不足", popupText(R.id.tvDialogTitle))
        clickPopup(R.id.tvDialogPrimary)
        waitUntil { toast() == "免费领能量成功" }
        assertEquals(5, player().lives)
    }

    @Test
    fun resultQueryOpensTheResultDialogByStatus() {
        routinePlayer().apply { status = 3; bmCount = 1; result = 2; rewardFen = 1500; cgNum = 15; adoptEnd = System.currentTimeMillis() + 3_600_000 }
        openAnswerHome()
        waitUntil { popup() != null }
        assertEquals("闯关成功", popupText(R.id.tvDialogTitle))

        // Status 1 with result 5 opens the failure dialog instead.
        player().apply { status = 1; result = 5 }
        openAnswerHome()
        waitUntil { popup()?.let { popupText(R.id.tvDialogTitle) } == "闯关失败" }
    }

    @Test
    fun signInDialogSignsInOnceADay() {
        // Status 4 without today's sign-in, so the sign-in dialog with its seven day rows opens.
        player().status = 4
        openAnswerHome()
        waitUntil { popup() != null }
        assertEquals(7, popupView<LinearLayout>(R.id.llDialogBody).childCount)
        clickPopup(R.id.tvDialogPrimary)
        waitUntil { popup() == null }
        // The first sign-in pays 10 fen.
        assertEquals(10L, player().balanceFen)

        // Already signed in today, the list still loads but no dialog opens.
        val page = openAnswerHome()
        waitUntil { page.mViewModel.signInListLiveData.value != null }
        assertNull(popup())
    }

    @Test
    fun gameTasksLoadClaimAndLeadToAnswering() {
        // Three levels played today make the first tab's first row claimable.
        routinePlayer().apply { day = LocalDate.now().toString(); levelsToday = 3 }
        val page = openAnswerHome()
        page.mDatabind.lavTask.performClick()
        waitUntil { popupView<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 3 }
        advance(600)
        item(popupView(R.id.recyclerView), 0).findViewById<View>(R.id.stv_btn).performClick()
        waitUntil { toast() == "恭喜您领了0.05元" }

        // The second tab lists two tasks, and the first one's button leaves the dialog for a
        // BaseReplaceFragmentActivity page.
        clickPopup(R.id.tvTab2)
        waitUntil { popupView<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 2 }
        advance(600)
        item(popupView(R.id.recyclerView), 0).findViewById<View>(R.id.stv_btn).performClick()
        advance(700)
        assertEquals(BaseReplaceFragmentActivity::class.java.name, startedPage())
    }

    /** A claim answered after a switch to the other tab marks the claimed tab's row (its third, past the other tab's end). */
    @Test
    fun taskClaimAnsweredOnTheOtherTabMarksItsOwnTab() {
        // Ten levels today make the first tab's third row claimable, paying 0.3元.
        routinePlayer().apply { day = LocalDate.now().toString(); levelsToday = 10 }
        openAnswerHome().mDatabind.lavTask.performClick()
        waitUntil { popupView<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 3 }
        clickPopup(R.id.tvTab2)
        waitUntil { popupView<RecyclerView>(R.id.recyclerView).adapter!!.itemCount == 2 }
        clickPopup(R.id.tvTab1)
        advance(600)
        item(popupView(R.id.recyclerView), 2).findViewById<View>(R.id.stv_btn).performClick()
        // Clicked directly, without clickPopup's 600 ms advance, so the tab switches before the
        // claim's answer is handled.
        popupView<View>(R.id.tvTab2).performClick()
        waitUntil { toast() == "恭喜您领了0.3元" }
        clickPopup(R.id.tvTab1)
        assertEquals("已领取", item(popupView(R.id.recyclerView), 2).findViewById<TextView>(R.id.stv_btn).text.toString())
    }

    @Test
    fun bindPhoneThenWithdrawTheReward() {
        // The same success dialog as above; its primary button leads to phone binding.
        routinePlayer().apply { status = 3; bmCount = 1; result = 2; rewardFen = 1500; cgNum = 15; adoptEnd = System.currentTimeMillis() + 3_600_000 }
        openAnswerHome()
        waitUntil { popup() != null }
        clickPopup(R.id.tvDialogPrimary)
        // "123" fails the phone check, and a valid number without a code fails the code check;
        // both toasts come at once, with no wait.
        popupView<EditText>(R.id.etPhone).setText("123")
        clickPopup(R.id.stvSubmit)
        assertEquals("手机号不正确", toast())
        popupView<EditText>(R.id.etPhone).setText("13800138000")
        clickPopup(R.id.stvSubmit)
        assertEquals("短信验证码不能为空", toast())
        clickPopup(R.id.stvGetCode)
        waitUntil { toast() == "获取成功" }
        // smsCode is the code the stub server issued for this player.
        popupView<EditText>(R.id.etCode).setText(player().smsCode)
        clickPopup(R.id.stvSubmit)
        waitUntil { popup()?.window?.decorView?.findViewById<View>(R.id.stvWayConfirm) != null }
        clickPopup(R.id.stvWayConfirm)
        // Confirming before a way is chosen is refused.
        assertEquals("请选择提现方式授权绑定", toast())
        clickPopup(R.id.tvWayWx)
        waitUntil { toast() == "绑定微信成功" }
        assertTrue(popupView<View>(R.id.tvWayWx).isSelected)
        clickPopup(R.id.tvWayAli)
        waitUntil { toast() == "绑定支付宝成功" }
        assertTrue(popupView<View>(R.id.tvWayAli).isSelected)
        clickPopup(R.id.stvWayConfirm)
        waitUntil { player().result == 3 }
        assertEquals("13800138000", player().phone)
        // Both ways end bound, and the withdrawal is recorded with 支付宝, the one chosen last.
        assertEquals("支付宝", player().withdrawals[0]["way"])
    }

    @Test
    fun rankingRollingAndRules() {
        routinePlayer().apply { status = 2; bmCount = 1; cgEnd = System.currentTimeMillis() + 3_600_000 }
        val page = openAnswerHome()
        // The rolling info view fills with three entries once the home has loaded.
        waitUntil { page.mDatabind.vfRollingInfo.childCount == 3 }

        page.mDatabind.root.findViewById<View>(R.id.tvRanking).performClick()
        waitUntil { popup()?.let { popupView<LinearLayout>(R.id.llDialogBody).childCount } == 10 }
        // The ranking dialog lists ten rows, with the player's own rank below them.
        assertEquals("我的排名：第13名（0关）", popupText(R.id.tvDialogContent))

        page.mDatabind.includeHomeTopBar.ivSetup.performClick()
        clickPopup(R.id.tvSetupRules)
        val web = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The settings rules entry opens the rules page in WebViewActivity.
        assertEquals(true, web.getStringExtra("web_url")!!.endsWith("/files/answer_rules.html"))
    }

    /** The challenge's own looping track follows the stored switch, from the page and from the settings. */
    @Test
    fun musicSwitchPlaysAndPausesTheChallengeMusic() {
        var music: MediaPlayer? = null
        // ShadowMediaPlayer needs media info for each source; this gives every source a 1000 ms
        // length and no preparation delay, and the listener keeps the player that gets created.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> music = player }
        routinePlayer()
        val topBar = openAnswerHome().mDatabind.includeHomeTopBar
        assertEquals(R.raw.answer_music, shadowOf(music!!).sourceResId)
        assertTrue(music!!.isPlaying && music!!.isLooping)
        // The switch turns the stored KEY_OPEN_ANSWER_MUSIC off, shows the closed icon and pauses
        // the track.
        topBar.ivSwitchBg.performClick()
        assertEquals(false, SpHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
        assertEquals(R.mipmap.icon_close_vioce, shadowOf(topBar.ivVoice.drawable).createdFromResId)
        assertFalse(music!!.isPlaying)
        topBar.ivSetup.performClick()
        // The settings music entry turns the music back on.
        clickPopup(R.id.tvSetupMusic)
        assertEquals(R.mipmap.icon_open_vioce, shadowOf(topBar.ivVoice.drawable).createdFromResId)
        assertTrue(music!!.isPlaying)
    }

    @Test
    fun failedHomeLoadShowsRetryAndNoRulesLink() {
        // Set before the home opens, so the home's own load fails and its state view shows.
        System.setProperty(ApiRequest.BASE_URL_PROPERTY, "http://localhost:1/")
        val page = openAnswerHome()
        assertEquals(View.VISIBLE, page.mDatabind.includeState.root.visibility)
        page.mDatabind.includeHomeTopBar.stvRule.performClick()
        // With no loaded rules link, the rule button only shows a toast.
        assertEquals("暂无链接", toast())
    }
}
