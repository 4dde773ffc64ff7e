package date

import java.util.Calendar
import java.util.Date

object DateUtil {
    /**
     * Whether the day is a Saturday or a Sunday.
     */
    @JvmStatic
    fun isWeekend(date: Date): Boolean {
        val day = Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_WEEK)
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY
    }
}
