/*
 * Lays out month and day pickers side by side with equal weight, and reports both as strings to
 * one listener whenever either changes. When the month changes, the day picker's upper bound is
 * reset before the listener runs, so the reported day is read after that reset. monthDay reads
 * both pickers' current strings on every access rather than caching them.
 */
package com.garrilix.dlgj.ui.customview

import android.content.Context
import android.util.AttributeSet
import me.simple.picker.datepicker.DayPickerView
import me.simple.picker.datepicker.MonthPickerView
import me.simple.picker.utils.PickerUtils
import me.simple.picker.widget.TextPickerLinearLayout

class BirthdayPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    TextPickerLinearLayout(context, attrs) {
    var monthPickerView: MonthPickerView = MonthPickerView(context)
        private set
    var dayPickerView: DayPickerView = DayPickerView(context)
        private set

    private var onDateSelectedListener: ((String, String) -> Unit)? = null

    init {
        addView(monthPickerView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(dayPickerView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // A new month narrows the days to that month's length; either change reports month and day.
        monthPickerView.setOnItemSelectedListener {
            // monthStr must parse as an integer; toInt throws NumberFormatException otherwise.
            setDayInterval(monthPickerView.monthStr.toInt())
            onDateSelectedListener?.invoke(monthDay[0], monthDay[1])
        }
        dayPickerView.setOnItemSelectedListener { onDateSelectedListener?.invoke(monthDay[0], monthDay[1]) }
    }

    val monthDay: Array<String>
        get() = arrayOf(
            monthPickerView.monthStr,
            dayPickerView.dayStr
        )

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnDateSelectedListener(onSelected: (String, String) -> Unit) {
        onDateSelectedListener = onSelected
    }

    private fun setDayInterval(monthInt: Int) {
        // 起始日保持默认值，只设置结束日
        dayPickerView.setDayInterval(maxDay = PickerUtils.getDayCountInMonth(0, monthInt))
    }
}
