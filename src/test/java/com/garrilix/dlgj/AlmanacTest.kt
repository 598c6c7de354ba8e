/*
 * Exercises the three pager pages of the 黄历 tab (birthday password, lunar calendar and dream
 * interpretation), then the calendar view model's retry and month cache, and the birthday picker
 * on its own. openAlmanacPage() switches the pager and finds the page fragment by tag, and date
 * choices go through the picker in the latest dialog. Results come from the stub backend, so the
 * tests wait for list counts or labels before reading them.
 */
package com.garrilix.dlgj

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.garrilix.common.app.AppConfig
import com.garrilix.common.model.walk.CalenderResultBean
import com.garrilix.common.network.ApiRequest
import com.garrilix.dlgj.ui.customview.BirthdayPickerView
import com.garrilix.dlgj.ui.fragment.CalendarLunarInterpretFragment
import com.garrilix.dlgj.ui.fragment.ToolAlmanacFragment
import com.garrilix.dlgj.ui.fragment.ToolBirthdayPasswordFragment
import com.garrilix.dlgj.ui.fragment.ToolDreamInterpretationFragment
import com.garrilix.dlgj.ui.fragment.ToolDreamResultFragment
import com.garrilix.dlgj.viewmodel.WeatherCalendarViewModel
import me.simple.picker.datepicker.DatePickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The almanac tab (黄历) with its birthday, lunar calendar and dream pages. */
class AlmanacTest : ToolsTestBase() {

    private fun openAlmanacPage(index: Int): Fragment {
        val almanac = openTab(launchHome(), "黄历") as ToolAlmanacFragment
        almanac.mDatabind.viewPager.currentItem = index
        idle()
        // "f" plus the position is the tag the pager gives its page fragments, and the page is
        // found only after idle() has let it be created.
        return almanac.childFragmentManager.findFragmentByTag("f$index")!!
    }

    private fun pickDate(date: Calendar) {
        // Sets the date on the latest dialog's picker, then confirms that dialog.
        ShadowDialog.getLatestDialog().findViewById<DatePickerView>(R.id.timeTpv).setDate(date)
        confirmPopup()
    }

    /**
     * Calendar months count from 0, so March (2) is written as 3: 5 March 1990 gives 1990年3月5日.
     */
    private fun label(date: Calendar) =
        "${date[Calendar.YEAR]}年${date[Calendar.MONTH] + 1}月${date[Calendar.DAY_OF_MONTH]}日"

    @Test
    fun birthdayPasswordForPickedDate() {
        val page = openAlmanacPage(0) as ToolBirthdayPasswordFragment
        page.mDatabind.confirmView.performClick()
        // Confirming before a date is picked only shows a toast.
        assertEquals("请选择日期", toast())
        page.mDatabind.selectBirthdayView.performClick()
        pickDate(Calendar.getInstance().apply { set(1990, Calendar.MARCH, 5) })
        assertEquals("1990年3月5日", page.mViewModel.birthdayText.value)
        later()
        page.mDatabind.confirmView.performClick()
        val list = page.mDatabind.recyclerView
        waitUntil { list.adapter!!.itemCount > 1 }
        // The first result row titles the date with its sign.
        assertEquals("3月5日 · 双鱼座", text(list, 0, R.id.titleTv))
    }

    @Test
    fun lunarCalendarMovesByDayAndLoadsAPickedMonthAtOnce() {
        val page = openAlmanacPage(1) as CalendarLunarInterpretFragment
        val binding = page.mDatabind
        val day = Calendar.getInstance()
        waitUntil { binding.dayNavView.text == label(day) }
        assertTrue(binding.lunarView.text.isNotEmpty() && binding.easyDetailView.text.isNotEmpty())
        // isNotToday stays false while the page shows today.
        assertEquals(false, page.mViewModel.isNotToday.value)

        val next = ArrayList<View>()
        binding.root.findViewsWithText(next, "后一天", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        binding.root.findViewsWithText(next, "前一天", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        // Both day buttons show their word (art with the word), not a plain shape.
        assertTrue(next.all { (it as ImageView).drawable is BitmapDrawable })
        // next[0] is the 后一天 button because it was searched for first.
        next[0].performClick()
        day.add(Calendar.DATE, 1)
        waitUntil { binding.dayNavView.text == label(day) }
        // One day on, isNotToday turns true.
        assertEquals(true, page.mViewModel.isNotToday.value)

        binding.dayNavView.performClick()
        day.add(Calendar.MONTH, 3)
        // A date three months on, picked from the dialog, loads that month without stepping
        // through the months between.
        pickDate(day)
        waitUntil { binding.dayNavView.text == label(day) }
        assertEquals("年五行", binding.elementsYearView.topTextView.text.toString())
        // The five-element year block fills once the picked month has loaded.
        assertTrue(binding.elementsYearView.bottomTextView.text.isNotEmpty())
    }

    @Test
    fun dreamHotWordOpensResultsAndUnknownWordShowsEmpty() {
        val page = openAlmanacPage(2) as ToolDreamInterpretationFragment
        val labels = page.mDatabind.labelsView
        waitUntil { labels.childCount > 0 }
        labels.getChildAt(0).performClick()
        val found = (followStartedPage(page.requireActivity()) as ToolDreamResultFragment).mDatabind.contentRv
        waitUntil { found.adapter!!.itemCount > 0 }
        // The first hot word's results start with 梦见蛇.
        assertEquals("梦见蛇", text(found, 0, R.id.tvTitle))

        page.mDatabind.etSearch.setText("电脑")
        page.mDatabind.shapeTextView.performClick()
        val none = (followStartedPage(page.requireActivity()) as ToolDreamResultFragment).mDatabind.contentRv
        waitUntil { none.adapter!!.itemCount > 0 }
        // An unknown word still yields one row, the empty-result view.
        assertEquals(R.id.emptyDreamResult, row(none, 0).findViewById<View>(R.id.emptyDreamResult)?.id)
    }

    @Test
    fun calendarRetriesAfterAFailedRequestAndEvictsTheOldestMonth() {
        val model = WeatherCalendarViewModel()
        val backend = System.getProperty(ApiRequest.BASE_URL_PROPERTY)
        // An unreachable local port makes the first request fail.
        System.setProperty(ApiRequest.BASE_URL_PROPERTY, "http://localhost:1/")
        model.requestCalendarData("2022-1")
        // requesting turning false shows that the failed request has finished.
        waitUntil { !model.requesting }
        System.setProperty(ApiRequest.BASE_URL_PROPERTY, backend)
        // The same month, asked for again after the failure, is fetched, so a failed request does
        // not block a retry.
        model.requestCalendarData("2022-1")
        waitUntil { model.calendarData.value != null }

        WeatherCalendarViewModel.cache.clear()
        for (month in 1..21) WeatherCalendarViewModel.putMonth("2030-$month", CalenderResultBean.Result())
        // After 21 months are put into the cleared cache, 2030-1, the oldest, is gone, and 2030-2
        // to 2030-21 remain in order.
        assertEquals(listOf("2030-2", "2030-21"), listOf(WeatherCalendarViewModel.cache.keys.first(), WeatherCalendarViewModel.cache.keys.last()))
    }

    @Test
    fun birthdayPickerNarrowsDaysToTheMonthAndReports() {
        val picker = BirthdayPickerView(AppConfig.mApp)
        var picked: Pair<String, String>? = null
        picker.setOnDateSelectedListener { month, day -> picked = month to day }
        picker.dayPickerView.selectedItem = "31"
        picker.monthPickerView.selectedItem = "02"
        // The day 31, chosen first, is lowered to 29 once the month becomes 02, and the listener
        // reports the new pair.
        assertEquals("02" to "29", picked)
    }
}
