/*
 * Drives the idiom crossword fragment, opened from the home's start button, against the stub
 * AnswerApi server, whose player state each test sets first. The helpers find board cells and
 * keyboard keys by adapter position, and item() lays out each list before every lookup. blanks()
 * reads the same board the server serves, so a test knows each blank's correct character without
 * reading it from the screen. Cell and key taps first advance the main looper 600 ms, so each
 * click lands after the previous click's throttle.
 */
package com.garrilix.answer

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomViewModel
import com.garrilix.common.network.ApiRequest
import com.garrilix.common.utils.MoneyUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.server.AnswerApi
import unnamed.SpHelper

/** The idiom crossword game, started from the home's start button. */
class AnswerGameTest : AnswerTestBase() {

    /**
     * The 700 ms advance lets the start click's delay pass before the started page is followed and
     * its fragment returned.
     */
    private fun startGame(): Fragment {
        openAnswerHome().mDatabind.ivStartButton.performClick()
        advance(700)
        return followStartedPage(home)
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun Fragment.tapCell(id: Int) {
        advance(600)
        // The cell id is also the adapter position, so the board's grid ids must match positions
        // in the cell list.
        item(requireView().findViewById(R.id.recyclerView), id).performClick()
    }

    private fun Fragment.cell(id: Int) = item(requireView().findViewById(R.id.recyclerView), id).findViewById<TextView>(R.id.idiomTv)

    /** Taps the cell, then the keyboard key showing ch. */
    private fun Fragment.fill(cell: Int, ch: String) {
        tapCell(cell)
        val keys = requireView().findViewById<RecyclerView>(R.id.answerLLy)
        // Builds every keyboard item view, then takes the first key that is visible and shows ch;
        // first() throws if there is no such key.
        val key = (0 until keys.adapter!!.itemCount).map { item(keys, it) }
            .first { it.findViewById<TextView>(R.id.idiomKeyTv).let { key -> key.visibility == View.VISIBLE && key.text == ch } }
        advance(600)
        key.performClick()
    }

    /** The blanks of a level's board: cell id to its character. */
    @Suppress("UNCHECKED_CAST")
    private fun blanks(level: Int): Map<Int, String> {
        val result = LinkedHashMap<Int, String>()
        for (idiom in AnswerApi.board(level)["idiom"] as List<Map<String, Any>>) {
            val grids = idiom["grids"] as List<Map<String, Any>>
            // grids and chars run in parallel, so a grid's index picks its character; an id met
            // again in a later idiom is overwritten with that idiom's character.
            grids.forEachIndexed { i, grid -> if (grid["space"] == true) result[grid["id"] as Int] = (idiom["chars"] as List<String>)[i] }
        }
        return result
    }

    /** Level 4 of a user who reached the first withdraw target (3 levels) and saw its dialog: the game goes on. */
    @Test
    fun fillAKeyTakeItBackAndFinishTheBoard() {
        routinePlayer().apply { level = 4; redPacks.add(1) }
        SpHelper.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 3)
        val game = startGame() as AnswerIdiomNewFragment
        waitUntil { game.text(R.id.levelTv) == "第4关" }
        val blanks = blanks(4)
        val first = blanks.keys.first()
        // A character from answer_str that matches no blank, so filling it can never be right.
        val wrong = (AnswerApi.board(4)["answer_str"] as List<*>).first { it !in blanks.values } as String
        game.fill(first, wrong)
        assertEquals(wrong, game.cell(first).text.toString())
        // Tapping a filled cell takes its key back and leaves the cell empty.
        game.tapCell(first)
        assertEquals("", game.cell(first).text.toString())

        blanks.forEach { (cell, right) -> game.fill(cell, right) }
        // After the last correct key, the first blank shows the right-answer background.
        assertEquals(R.mipmap.icon_answer_idiom_right, shadowOf(game.cell(first).background).createdFromResId)
        advance(1600)
        waitUntil { game.text(R.id.levelTv) == "第5关" }
        // Lives end one below the 5 that a fresh player shows on the home top bar.
        assertEquals(4, player().lives)
    }

    /** A due lucky red pack is paid on load; after its animation the reward video pays the ad red pack, half of it. */
    @Test
    fun luckyRedPackIsFollowedByTheAdRedPack() {
        routinePlayer().level = 4
        SpHelper.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 3)
        val game = startGame()
        waitUntil { player().balanceFen > 0 }
        val lucky = player().balanceFen
        // The 100 ms advances run the red pack animation until the ad red pack's amount shows;
        // lucky / 2 is integer division, so 15 fen pays 7.
        waitUntil { advance(100); game.text(R.id.addMoneyTv) == "+" + MoneyUtils.formatMoneyFen(lucky / 2) }
        // With that example the balance ends at 15 + 7 = 22 fen.
        assertEquals(lucky + lucky / 2, player().balanceFen)
    }

    @Test
    fun failedQuestionLoadClosesTheGame() {
        routinePlayer()
        val page = openAnswerHome()
        // Set only after the home has loaded, so just the question request goes to the unreachable
        // local port.
        System.setProperty(ApiRequest.BASE_URL_PROPERTY, "http://localhost:1/")
        page.mDatabind.ivStartButton.performClick()
        advance(700)
        val game = followStartedPage(home)
        waitUntil { game.requireActivity().isFinishing }
        assertEquals("获取题目失败！", toast())
    }

    @Test
    fun outOfEnergyOffersEnergyAndOtherErrorsShowTheirMessage() {
        routinePlayer()
        val game = startGame()
        waitUntil { game.text(R.id.levelTv) == "第1关" }
        player().lives = 0
        advance(600)
        game.requireView().findViewById<View>(R.id.againAnswerIv).performClick()
        waitUntil { popup() != null }
        assertEquals("能量不足", popupText(R.id.tvDialogTitle))
        val questions = ViewModelProvider(game).get(AnswerIdiomViewModel::class.java).questionLiveData
        // Kept so that identity can show whether taking energy reloads the question.
        val loaded = questions.value
        clickPopup(R.id.tvDialogPrimary)
        waitUntil { toast() == "免费领能量成功" && questions.value !== loaded }

        // The server moves the player to level 3 while the screen still shows level 1, so
        // finishing level 1's board meets a level mismatch.
        player().level = 3
        blanks(1).forEach { (cell, right) -> game.fill(cell, right) }
        advance(1600)
        waitUntil { toast() == "关卡已变化，请重新加载" }
        // The mismatch shows a message but leaves the game open.
        assertTrue(game.isAdded)
    }
}
