/*
 * Turns one start time into the hour and minute at which the vehicle reaches the selected station.
 * It adds that start time's information flags to a shared set as it goes. The calendar and the
 * info set are shared across calls, so each call overwrites the calendar, and the set grows over a
 * whole sequence. The travel time comes from the first interval that matches the day type and
 * covers the start time, or else from defaultMinute. For example, a start at 08:50 with a matching
 * interval of 15 minutes gives 09:05, or hour 9 and minute 5.
 */
package app.timetable

import com.evreren.transportvn.networking.model.Information
import com.evreren.transportvn.networking.model.mapInfo
import java.text.ParseException
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import transit.schedule.StartTime
import transit.schedule.RouteInterval

/**
 * Maps a start time to its arrival time at the selected station, collecting its information flags.
 */
class TimeSlotMapper(
    private val infos: LinkedHashSet<Information>,
    private val calendar: Calendar,
    private val owner: TimetableViewModel,
    private val intervals: HashMap<RouteInterval, Int>,
    private val defaultMinute: Int,
    private val weekend: Boolean
) : Lambda<TimetableSection>(1), Function1<StartTime, TimetableSection> {

    override fun invoke(startTime: StartTime): TimetableSection {
        val mapped: List<Information> = mapInfo(startTime.information)
        if (startTime.inDepot) {
            // The flag is added to the same list that the returned section keeps, so a depot start
            // shows the flag in its own slot too.
            @Suppress("UNCHECKED_CAST") (mapped as MutableList<Information>).add(Information.IN_DEPOT)
        }
        infos.addAll(mapped)
        calendar.time = owner.timeFormat.parse(startTime.timeSpan)
        val time = calendar.time
        val durations: Map<RouteInterval, Int> = intervals.filter { (key) ->
            key.weekend == weekend
        }
        val active: Map<RouteInterval, Int> = durations.filter { (key) ->
            val dateFormat = owner.timeFormat
            try {
                val startDate = dateFormat.parse(key.startTime)
                val endDate = dateFormat.parse(key.endTime)
                // Both bounds are inclusive, and an interval whose times fail to parse is skipped,
                // not treated as an error.
                time >= startDate && time <= endDate
            } catch (e: ParseException) {
                false
            }
        }
        // If several intervals cover the time, the first in the map's iteration order wins;
        // Calendar carries the minutes over into the hour.
        calendar.add(Calendar.MINUTE, active.values.firstOrNull() ?: defaultMinute)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        return TimetableSection(hour, minute, mapped)
    }
}
