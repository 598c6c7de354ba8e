package com.garrilix.answer

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.AppTestBase
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Before
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.AnswerApi
import stubs.server.BackendServer
import unnamed.UserManager
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/** The answer tab opened from HomeActivity, the popups it shows and the user's state on the server. */
abstract class AnswerTestBase : AppTestBase() {
    protected lateinit var home: HomeActivity

    @Before
    fun allowClicks() = ClickUtils.reset()

    /** The user's state on the backend replacement (made on first use). */
    protected fun player(): AnswerApi.Player = BackendServer.userState(UserManager.getInstance().userId)
        .computeIfAbsent("answer") { AnswerApi.Player() } as AnswerApi.Player

    /** A user who has signed in today and plays without a challenge (status 4), so no dialog opens on load. */
    protected fun routinePlayer(): AnswerApi.Player = player().apply {
        status = 4
        lastSignDay = LocalDate.now().toString()
        signDays = 1
    }

    protected fun openAnswerHome(): AnswerHomeFragment {
        home = launchHome()
        val page = openTab(home, "答题") as AnswerHomeFragment
        waitUntil { page.mDatabind.includeHomeTopBar.tvLives.text.isNotEmpty() || page.mDatabind.includeState.root.visibility == View.VISIBLE }
        return page
    }

    /** Runs the main thread on for the given time (animations, timers, click throttles). */
    protected fun advance(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

    protected fun popup(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The showing popup's view with this id. */
    protected fun <V : View> popupView(id: Int): V = popup()!!.window!!.decorView.findViewById(id)

    protected fun popupText(id: Int) = popupView<TextView>(id).text.toString()

    protected fun clickPopup(id: Int) {
        advance(600)
        popupView<View>(id).performClick()
    }

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The item view at position, once the list is laid out. */
    protected fun item(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
