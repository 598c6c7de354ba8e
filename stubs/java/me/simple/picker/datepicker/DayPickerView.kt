// Stand-in for the PickerLayoutManager library's DayPickerView (me.simple.picker), which Maven Central
// does not serve: a wheel of days of the month, 1 to 31 unless narrowed.
package me.simple.picker.datepicker

import android.content.Context
import android.util.AttributeSet
import me.simple.picker.widget.TextPickerView

class DayPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextPickerView(context, attrs) {

    init {
        setDayInterval()
    }

    fun setDayInterval(minDay: Int = 1, maxDay: Int = 31) {
        setData((minDay..maxDay).map { String.format("%02d", it) })
    }

    /** The selected day, two digits ("09"). */
    val dayStr: String
        get() = selectedItem
}
