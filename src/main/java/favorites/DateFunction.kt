/*
 * For index 0, returns whether the argument date is after the stored date; for any other index,
 * returns the argument minus the stored date, truncated to whole minutes.
 */
package favorites

import java.util.Date
import java.util.concurrent.TimeUnit

class DateFunction(val date: Date, val index: Int) : Function1<Date, Any> {
    override operator fun invoke(param: Date): Any = when (index) {
        0 -> {
            param.after(date)
        }
        else -> {
            val difference = param.time - date.time
            TimeUnit.MILLISECONDS.toMinutes(difference)
        }
    }
}
