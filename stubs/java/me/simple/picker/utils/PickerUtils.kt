// Stand-in for the PickerLayoutManager library's PickerUtils (me.simple.picker), which Maven Central
// does not serve.
package me.simple.picker.utils

import java.time.YearMonth

object PickerUtils {

    /** Days in the month (1..12) of the year; year 0 is a leap year, so February gives 29. */
    fun getDayCountInMonth(year: Int, month: Int): Int = YearMonth.of(year, month).lengthOfMonth()
}
