/*
 * Shows lunar-calendar details for one selected day and lets the user move the day forward, back,
 * to today or to a date picked in a popup. Every move changes selectedDate and then calls
 * updateCalendarViews, which reads the day's data from the view model's cache. If the day is not
 * cached, it asks the view model to load that month. When calendarData emits, the observer redraws
 * through the same method. The monthLoaded flag, shared with the view model, decides whether a
 * cache miss sends a new month request.
 */
package com.garrilix.dlgj.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import com.garrilix.common.model.walk.CalenderResultBean
import com.garrilix.dlgj.databinding.FragmentCalendarLunarInterpretBinding
import com.garrilix.dlgj.ui.dialog.SelectInterpretCalendarDialog
import com.garrilix.dlgj.viewmodel.WeatherCalendarViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import unnamed.DateUtils
import java.util.Calendar

class CalendarLunarInterpretFragment :
    BaseDbFragment<WeatherCalendarViewModel, FragmentCalendarLunarInterpretBinding>() {

    /**
     * Bound to the layout in initView. Each handler changes selectedDate first and then redraws,
     * so the view always shows the current date.
     */
    inner class ProxyClick {

        fun onTodayClick() {
            selectedDate = Calendar.getInstance()
            updateCalendarViews()
        }

        fun onNextDayClick() {
            // Calendar.add rolls over month and year boundaries, so 31 December plus one day
            // becomes 1 January of the next year. The shared instance is changed in place.
            selectedDate.add(Calendar.DATE, 1)
            updateCalendarViews()
        }

        fun onPreviousDayClick() {
            selectedDate.add(Calendar.DATE, -1)
            updateCalendarViews()
        }

        fun onShowPickerClick() {
            // Selectable range: January 1st 2021 up to January 1st seven years from now
            var dateFrom = Calendar.getInstance()
            dateFrom[Calendar.DAY_OF_YEAR] = 1
            dateFrom[Calendar.MONTH] = Calendar.JANUARY
            dateFrom[Calendar.YEAR] = 2021
            var dateTo = Calendar.getInstance()
            dateTo[Calendar.DAY_OF_YEAR] = 1
            dateTo[Calendar.MONTH] = Calendar.JANUARY
            dateTo.add(Calendar.YEAR, 7)
            // The dialog is built only on the first open. Later opens reuse it, so the range
            // computed on that first call stays fixed even though dateFrom and dateTo are
            // recomputed each time.
            if (dialog == null) {
                dialog = SelectInterpretCalendarDialog(
                    mActivity,
                    dateFrom,
                    dateTo,
                    selectedDate
                ) {
                    selectedDate = it
                    updateCalendarViews()
                }
                XPopup.Builder(mActivity).asCustom(dialog)
            }
            // Syncs the reused picker with selectedDate, because the day buttons may have moved
            // the date since the dialog was last shown.
            dialog?.setSelectTime(selectedDate)

            // Avoids calling show on a popup that is already on screen.
            if(dialog?.isShow() != true){
                dialog?.show()
            }


        }
    }

    /**
     * Indexed by the bean's weekday with Sunday at index 0.
     */
    private val weekNames = arrayOf(
        "周日",
        "周一",
        "周二",
        "周三",
        "周四",
        "周五",
        "周六"
    )
    /**
     * Starts at today. The next and previous handlers change it in place, while the today and
     * picker handlers replace it.
     */
    private var selectedDate = Calendar.getInstance()

    private var dialog: SelectInterpretCalendarDialog? = null


    @SuppressLint("SetTextI18n")
    private fun updateCalendarViews() {
        val calendarBean = mViewModel.findBeanForDate(
            selectedDate
        )
        if (calendarBean != null) {
            // The loaded month is on screen, so the next uncached month is requested at once.
            mViewModel.monthLoaded = false
            mDatabind.dayNavView.text = "${selectedDate[Calendar.YEAR]}年${
                selectedDate[Calendar.MONTH] + 1
            }月${selectedDate[Calendar.DAY_OF_MONTH]}日"
            mDatabind.lunarView.text = calendarBean.lunar ?: ""
            mDatabind.lunarDetailView.text = "${calendarBean.ganzhiYear} ${calendarBean.ganzhiMonth} ${calendarBean.ganzhiDay} ${weekNames.getOrNull(calendarBean.weekday)}"
            // Commas become spaces, so "a,b" shows as "a b". An empty result shows "无". A null
            // field leaves the text null.
            mDatabind.easyDetailView.text = calendarBean.fitting?.replace(",", " ")?.ifEmpty { "无" }
            mDatabind.hardDetailView.text = calendarBean.taboo?.replace(",", " ")?.ifEmpty { "无" }
            calendarBean.moreDetail?.let {
                mDatabind.elementsYearView.topTextView.text = "年五行"
                // Keeps only the text before the first full-width "（", so "X（Y）" shows "X". A
                // value without that character is shown whole.
                mDatabind.elementsYearView.bottomTextView.text =
                    it.elementYear?.split("（")?.getOrNull(0)
                mDatabind.elementsMonthView.topTextView.text = "月五行"
                mDatabind.elementsMonthView.bottomTextView.text =
                    it.elementMonth?.split("（")?.getOrNull(0)
                mDatabind.elementsDayView.topTextView.text = "日五行"
                mDatabind.elementsDayView.bottomTextView.text =
                    it.elementDay?.split("（")?.getOrNull(0)
                mDatabind.elementsStarView.topTextView.text = "星宿"
                mDatabind.elementsStarView.bottomTextView.text =
                    it.star?.split("（")?.getOrNull(0)
                mDatabind.chongView.topTextView.text = "冲煞"
                mDatabind.chongView.bottomTextView.text = "冲" + it.chong?.split("（")?.getOrNull(0)
                mDatabind.shaView.topTextView.text = "冲煞"
                mDatabind.shaView.bottomTextView.text = "煞" + it.sha?.split("（")?.getOrNull(0)
                mDatabind.obsidianView.topTextView.text = "六曜"
                mDatabind.obsidianView.bottomTextView.text =
                    it.obsidian?.split("（")?.getOrNull(0)
                mDatabind.twelveGodsView.topTextView.text = "十二神"
                mDatabind.twelveGodsView.bottomTextView.text =
                    it.twelveGods?.split("（")?.getOrNull(0)
                mDatabind.foetusView.topTextView.text = "胎神占方"
                mDatabind.foetusView.bottomTextView.text = it.foetus
                mDatabind.pzTabooView.topTextView.text = "彭祖百忌"
                mDatabind.pzTabooView.bottomTextView.text = it.pzTaboo
            }
        } else {
            // With no data for the date, a month is requested only while monthLoaded is false. A
            // true flag (a load just answered without this date) is consumed here without a request.
            if (mViewModel.monthLoaded == false) {
                mViewModel.loadMonth(
                    selectedDate
                )
            } else {
                mViewModel.monthLoaded = false
            }
        }
        // Runs for both cached and uncached dates, so the today state follows selectedDate even
        // before its month arrives.
        mViewModel.isNotToday.value = !DateUtils.isSameDay(selectedDate, System.currentTimeMillis())
    }

    /**
     * The emitted result is not read. The redraw takes its data from the view model's cache
     * lookup.
     */
    private fun onCalendarResult(result: CalenderResultBean.Result?) {
        updateCalendarViews()
    }

    override fun createObserver() {
        super.createObserver()
        // Each calendarData emission redraws, which either fills the views or, on a repeated miss,
        // reaches the monthLoaded branch again.
        mViewModel.calendarData.observe(this) {
            onCalendarResult(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.proxyClick = ProxyClick()
        mDatabind.viewModel = mViewModel
        // The first draw requests the current month when it is not cached yet.
        updateCalendarViews()
    }
}
