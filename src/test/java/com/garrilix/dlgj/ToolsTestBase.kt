package com.garrilix.dlgj

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.AppTestBase
import com.garrilix.dlgj.ui.fragment.ToolMainFragment
import me.simple.picker.widget.TextPickerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Helpers shared by the tool box's tests. */
abstract class ToolsTestBase : AppTestBase() {

    /** The tools home tab, its lists loaded from the server. */
    protected fun openToolsHome(): ToolMainFragment {
        val page = openTab(launchHome(), "工具") as ToolMainFragment
        waitUntil { page.mDatabind.rvTool.adapter!!.itemCount > 0 }
        return page
    }

    /** Taps the row of the list and follows the page it opens. */
    protected fun openFrom(page: Fragment, list: RecyclerView, position: Int): Fragment {
        click(list, position)
        return followStartedPage(page.requireActivity())
    }

    /** The row's view once the list is laid out (2000 px high, enough for the first rows). */
    protected fun row(list: RecyclerView, position: Int): View {
        val exactly = View.MeasureSpec.EXACTLY
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, exactly), View.MeasureSpec.makeMeasureSpec(2000, exactly))
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    protected fun click(list: RecyclerView, position: Int) = row(list, position).performClick()

    protected fun text(list: RecyclerView, position: Int, id: Int) = row(list, position).findViewById<TextView>(id).text.toString()

    /** Lets the click throttle's interval pass. */
    protected fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Picks the item in the open popup's text picker (when given) and confirms. */
    protected fun confirmPopup(item: String? = null) {
        val dialog = ShadowDialog.getLatestDialog()
        if (item != null) dialog.findViewById<TextPickerView>(R.id.textPickerView).selectedItem = item
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        idle()
    }
}
