/*
 * Opens the wallet from the home top bar's withdraw entry and works its rule rows against the
 * player state on the stub server. Row 0 is the go-answer row and row 1 a withdraw row; tapRule()
 * lays out the list and taps a row's status button. retry() reloads the wallet after a test
 * changes the player on the server.
 */
package com.garrilix.answer

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The wallet, opened from the home's withdraw entry. */
class AnswerWalletTest : AnswerTestBase() {

    private fun openWallet(): UserWalletFragment {
        openAnswerHome().mDatabind.includeHomeTopBar.toTxIv.performClick()
        val wallet = followStartedPage(home) as UserWalletFragment
        // Waits for the rule rows so that tapRule() can find them.
        waitUntil { wallet.mDatabind.rvTasks.adapter!!.itemCount > 0 }
        return wallet
    }

    private fun UserWalletFragment.tapRule(position: Int) {
        advance(600)
        item(mDatabind.rvTasks, position).findViewById<View>(R.id.stv_status_btn).performClick()
    }

    @Test
    fun withdrawChecksBalanceThenBindsWatchesVerifiesAndPays() {
        routinePlayer().apply { level = 11; balanceFen = 50 }
        val wallet = openWallet()
        // The balance is held in fen and shown in yuan, so 50 fen shows as 0.5.
        assertEquals("0.5", wallet.mDatabind.tvMoney.text.toString())
        wallet.tapRule(1)
        // 50 fen is refused as too little for the row 1 withdrawal.
        assertEquals("账户余额不足\n无法提现", toast())

        player().balanceFen = 150
        wallet.retry()
        waitUntil { wallet.mDatabind.tvMoney.text.toString() == "1.5" }
        wallet.tapRule(1)
        waitUntil { popup()?.let { popupText(R.id.tvDialogTitle) } == "提现申请成功" }
        assertEquals(true, player().bindWx)
        // 150 fen less the 50 left means the withdrawal paid 100 fen, binding WeChat along the
        // way.
        assertEquals(50L, player().balanceFen)
        assertEquals("微信", player().withdrawals[0]["way"])
        // The rule list grows to three rows after the withdrawal.
        waitUntil { wallet.mDatabind.rvTasks.adapter!!.itemCount == 3 }

        wallet.mDatabind.tvWithdrawDetail.performClick()
        val records = followStartedPage(wallet.requireActivity()).requireView() as ViewGroup
        // The records page's third child is the ListView, and it holds the one withdrawal.
        waitUntil { (records.getChildAt(2) as ListView).adapter?.count == 1 }
    }

    /** The level's name, then below it its description, both below the 更多提现 button. */
    @Test
    fun levelHeaderStacksItsLines() {
        routinePlayer().level = 12
        val wallet = openWallet().mDatabind
        // The 100 ms advance lets the header lay out before heights and positions are read.
        advance(100)
        val name = wallet.tvLevelName
        assertEquals("第12关", name.text.toString())
        assertTrue(name.height > 0 && wallet.tvLevelDesc.top >= name.bottom && wallet.clLltRoot.top >= wallet.tvBtnWithdraw.bottom)
    }

    @Test
    fun goAnswerRowOffersTheChallengeAndEntersIt() {
        // A fresh player, not routinePlayer(), so row 0 offers the 限时活动 sign-up.
        val wallet = openWallet()
        wallet.tapRule(0)
        waitUntil { popup()?.let { popupText(R.id.tvDialogTitle) } == "限时活动" }
        clickPopup(R.id.tvDialogPrimary)
        // The server signs up before its answer reaches the page, which then opens the game.
        waitUntil { shadowOf(wallet.requireActivity()).peekNextStartedActivity() != null }
        assertEquals(2, player().status)
        // nextStartedActivity takes the start that peekNextStartedActivity only looked at.
        assertEquals(AnswerQYActivity::class.java.name, shadowOf(wallet.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun goAnswerRowEntersTheIdiomGameWithLivesElseOffersEnergy() {
        routinePlayer()
        val wallet = openWallet()
        wallet.tapRule(0)
        // With lives left, row 0 opens the idiom game directly.
        assertTrue(followStartedPage(wallet.requireActivity()) is AnswerIdiomNewFragment)

        player().lives = 0
        wallet.retry()
        // Waits until the reloaded data carries the new lives before tapping.
        waitUntil { wallet.mViewModel.withdrawInfo.value?.data?.lives == 0 }
        wallet.tapRule(0)
        waitUntil { popup()?.let { popupText(R.id.tvDialogTitle) } == "能量不足" }
    }
}
