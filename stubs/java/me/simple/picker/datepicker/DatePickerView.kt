// Stand-in for the PickerLayoutManager library's DatePickerView (me.simple.picker), which Maven Central
// does not serve: year, month and day wheels kept inside a date range (1949-01-01 to today unless set).
package me.simple.picker.datepicker

import android.content.Context
import android.util.AttributeSet
import me.simple.picker.utils.PickerUtils
import me.simple.picker.widget.TextPickerLinearLayout
import me.simple.picker.widget.TextPickerView
import java.util.Calendar

class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextPickerLinearLayout(context, attrs) {

    private val yearPicker = TextPickerView(context)
    private val monthPicker = MonthPickerView(context)
    private val dayPicker = DayPickerView(context)
    private var start: Calendar = Calendar.getInstance().apply { set(1949, Calendar.JANUARY, 1) }
    private var end: Calendar = Calendar.getInstance()

    init {
        for (picker in listOf(yearPicker, monthPicker, dayPicker)) {
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            picker.setOnItemSelectedListener { showDate(selected()) }
        }
        setDate(end)
    }

    fun setRange(start: Calendar, end: Calendar) {
        this.start = start.clone() as Calendar
        this.end = end.clone() as Calendar
        showDate(selected())
    }

    /** Selects the date, moved into the range when it lies outside. */
    fun setDate(calendar: Calendar) {
        showDate(calendar)
    }

    /** The selected date at midnight. */
    val calendar: Calendar
        get() = selected()

    /** The wheels' date; a day past the month's end (31 after moving to April) becomes its last day. */
    private fun selected(): Calendar = Calendar.getInstance().apply {
        clear()
        set(yearPicker.selectedItem.toIntOrNull() ?: end.get(Calendar.YEAR),
            (monthPicker.monthStr.toIntOrNull() ?: 1) - 1, 1)
        set(Calendar.DAY_OF_MONTH, minOf(dayPicker.dayStr.toIntOrNull() ?: 1, getActualMaximum(Calendar.DAY_OF_MONTH)))
    }

    private fun dayKey(date: Calendar) =
        date.get(Calendar.YEAR) * 10000 + date.get(Calendar.MONTH) * 100 + date.get(Calendar.DAY_OF_MONTH)

    /** Refills the wheels so that only dates in the range can be chosen, and selects the date. */
    private fun showDate(wanted: Calendar) {
        val date = when {
            dayKey(wanted) < dayKey(start) -> start
            dayKey(wanted) > dayKey(end) -> end
            else -> wanted
        }
        val startYear = start.get(Calendar.YEAR)
        val endYear = end.get(Calendar.YEAR)
        val year = date.get(Calendar.YEAR)
        yearPicker.setData((startYear..endYear).map { it.toString() })
        yearPicker.value = year - startYear

        val minMonth = if (year == startYear) start.get(Calendar.MONTH) + 1 else 1
        val maxMonth = if (year == endYear) end.get(Calendar.MONTH) + 1 else 12
        val month = (date.get(Calendar.MONTH) + 1).coerceIn(minMonth, maxMonth)
        monthPicker.setMonthInterval(minMonth, maxMonth)
        monthPicker.value = month - minMonth

        val minDay = if (year == startYear && month == minMonth) start.get(Calendar.DAY_OF_MONTH) else 1
        val maxDay = if (year == endYear && month == maxMonth) end.get(Calendar.DAY_OF_MONTH)
        else PickerUtils.getDayCountInMonth(year, month)
        val day = date.get(Calendar.DAY_OF_MONTH).coerceIn(minDay, maxDay)
        dayPicker.setDayInterval(minDay, maxDay)
        dayPicker.value = day - minDay
    }
}
