// Stand-in for the PickerLayoutManager library's MonthPickerView (me.simple.picker), which Maven Central
// does not serve: a wheel of months, 1 to 12 unless narrowed.
package me.simple.picker.datepicker

import android.content.Context
import android.util.AttributeSet
import me.simple.picker.widget.TextPickerView

class MonthPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextPickerView(context, attrs) {

    init {
        setMonthInterval()
    }

    fun setMonthInterval(minMonth: Int = 1, maxMonth: Int = 12) {
        setData((minMonth..maxMonth).map { String.format("%02d", it) })
    }

    /** The selected month, two digits ("03"). */
    val monthStr: String
        get() = selectedItem
}
