package com.garrilix.answer

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.garrilix.AppTestBase
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.AnswerApi
import stubs.server.BackendServer
import unnamed.UserManager
import java.time.Duration

/** The answer tab opened from HomeActivity, the popups it shows and the user's state on the server. */
abstract class AnswerTestBase : AppTestBase() {

    /** The user's state on the backend replacement (made on first use). */
    protected fun player(): AnswerApi.Player = BackendServer.userState(UserManager.getInstance().getUserId())
        .computeIfAbsent("answer") { AnswerApi.Player() } as AnswerApi.Player

    protected fun openAnswerHome(): AnswerHomeFragment {
        val page = openTab(launchHome(), "答题") as AnswerHomeFragment
        waitUntil { page.mDatabind.includeHomeTopBar.tvLives.text.isNotEmpty() }
        return page
    }

    /** Runs the main thread on for the given time (animations, timers). */
    protected fun advance(millis: Long) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)

    protected fun popup(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The showing popup's view with this id. */
    protected fun <V : View> popupView(id: Int): V = popup()!!.window!!.decorView.findViewById(id)

    protected fun popupText(id: Int) = popupView<TextView>(id).text.toString()

    protected fun click(id: Int) = popupView<View>(id).performClick()
}
