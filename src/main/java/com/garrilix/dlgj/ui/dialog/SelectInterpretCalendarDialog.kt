/*
 * Shows a centered date picker popup: onCreate wires the cancel and confirm buttons, applies the
 * optional date range and then the preset date, and confirm hands the picker's current Calendar to
 * confirmCallback before dismissing. setSelectTime can be called again later to move the picker,
 * and it does nothing when findViewById finds no picker view.
 */
package com.garrilix.dlgj.ui.dialog

import android.content.Context
import android.view.View
import com.garrilix.dlgj.R
import com.lxj.xpopup.core.CenterPopupView
import me.simple.picker.datepicker.DatePickerView
import unnamed.ThemeUtils
import java.util.Calendar

/**
 * 选择日期的dialog
 */
class SelectInterpretCalendarDialog(
    context: Context,
    private var startCalendar: Calendar? = null,
    private var endCalendar: Calendar? = null,
    private var selectCalendar: Calendar = Calendar.getInstance(),
    private val confirmCallback: (Calendar) -> Unit
) : CenterPopupView(context) {

    private fun onConfirmClick(timePicker: DatePickerView, v: View) {
        // Reads the picker at click time, so the callback gets whatever date the user scrolled to,
        // not the selectCalendar passed in.
        confirmCallback(timePicker.calendar)
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_calendar2
    }

    override fun onCreate() {
        super.onCreate()
        val timeTpv = findViewById<DatePickerView>(R.id.timeTpv)
        popupInfo.isDarkTheme = ThemeUtils.isDarkMode(context)
        findViewById<View>(R.id.tvCancel).setOnClickListener(this::onCancelClick)
        findViewById<View>(R.id.tvConfirm).setOnClickListener { v ->
            onConfirmClick(
                timeTpv,
                v
            )
        }
        // The range is applied only when both ends are non-null; with just one of them set, the
        // picker keeps its own range.
        startCalendar?.let { s ->
            endCalendar?.let { e ->
                timeTpv.setRange(s, e)
            }
        }
        // Runs after setRange, so the range is already in place when the preset date is set.
        setSelectTime(selectCalendar)
    }

    fun setSelectTime(calendar: Calendar) {
        findViewById<DatePickerView>(R.id.timeTpv)?.setDate(calendar)
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }
}
