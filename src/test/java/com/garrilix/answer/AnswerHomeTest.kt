package com.garrilix.answer

import android.view.View
import com.garrilix.answer.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** Jobs of the challenge home (tab 答题). */
class AnswerHomeTest : AnswerTestBase() {

    @Test
    fun limitedActivityCloseSignsUpAndRefreshes() {
        val page = openAnswerHome()
        assertEquals("5", page.mDatabind.includeHomeTopBar.tvLives.text.toString())
        waitUntil { popup() != null }
        assertEquals("限时活动", popupText(R.id.tvDialogTitle))
        click(R.id.tvDialogClose)
        waitUntil { page.mDatabind.includePassProgressBar.root.visibility == View.VISIBLE }
        assertEquals(2, player().status)
        assertEquals(1, player().bmCount)
    }
}
