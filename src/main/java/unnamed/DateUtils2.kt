package unnamed

import java.util.Calendar

object DateUtils2 {
    fun isToday(millis: Long): Boolean = DateUtils.isSameDay(Calendar.getInstance(), millis)
}
