/*
 * Day comparisons by year and day-of-year, each in its Calendar's own time zone.
 */
package unnamed

import java.util.Calendar

fun Calendar.isSameDay(other: Calendar): Boolean =
    get(Calendar.YEAR) == other.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

object DateUtils {
    fun isSameDay(calendar: Calendar, millis: Long): Boolean =
        calendar.isSameDay(Calendar.getInstance().apply { timeInMillis = millis })

    // Compares against now in the default time zone.
    fun isToday(millis: Long): Boolean = isSameDay(Calendar.getInstance(), millis)
}
