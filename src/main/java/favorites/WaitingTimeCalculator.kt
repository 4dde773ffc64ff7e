/*
 * Turns a start time into an arrival Date for today. The HH:mm:ss start is moved onto today's
 * date, and then the interval minutes of the first count + 1 stations on the route are added. Each
 * station uses the interval of a route interval window that matches the route, the day type and
 * the start time; if there is none, it uses the station's own interval. Example: start 08:30:00,
 * count 1, intervals 00:04:00 and 00:06:00 gives today at 08:40.
 */
package favorites

import transit.schedule.RouteStop
import transit.schedule.StartTime
import sorting.SortComparator
import java.text.ParseException
import java.util.Calendar
import java.util.Date

class WaitingTimeCalculator(val calendar: Calendar, val viewModel: FavoritesViewModel, val today: Calendar, val isWeekend: Boolean, val count: Int) : Function1<StartTime, Date> {
    override operator fun invoke(from: StartTime): Date {
        // If the start time cannot be parsed, ParseException is thrown out of invoke.
        val startTime = viewModel.timeFormat.parse(from.timeSpan)

        calendar.time = startTime
        // Only year, month and day are replaced; hour, minute and second stay as parsed from the
        // start time.
        calendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))

        val currentTime: Date = calendar.time

        // Scratch calendar used only to read the minute field of each parsed interval.
        val currentTimeCalendar = Calendar.getInstance()

        @Suppress("UNCHECKED_CAST")
        val routeIntervals = viewModel.routeIntervals.value as List<RouteStop>?
        val stationTimes = viewModel.stationNames.value

        // This list is null while routeIntervals has no value yet; in that case every station
        // falls back to its own interval.
        val routeIntervalList = routeIntervals
                ?.filter { it.routeId == from.routeId }
                ?.filter { it.weekend == isWeekend }
                ?.filter {
                    try {
                        val intervalFrom = viewModel.timeFormat.parse(it.startTime)
                        val intervalTo = viewModel.timeFormat.parse(it.endTime)
                        // The window's times have no date, like startTime before the date is set.
                        startTime >= intervalFrom && startTime <= intervalTo
                    } catch(e: ParseException) {
                        // A window that cannot be parsed is skipped, so it does not fail the whole
                        // computation.
                        false
                    }
                }

        // Only the MINUTE field of each interval is read, so hours and seconds are ignored. When
        // stationNames has no value the sum is 0, and the start time on today's date is returned
        // unchanged.
        val waitingTime = stationTimes
                ?.filter { it.routeId == from.routeId }
                ?.sortedWith(SortComparator(7))
                ?.take(count + 1)
                ?.map { route ->
                    val interval = routeIntervalList?.firstOrNull { it.nameOfStationId == route.stationId }
                    val m = viewModel.timeFormat
                        .parse(if (interval == null) route.interval else interval.interval)
                    currentTimeCalendar.time = m
                    currentTimeCalendar.get(Calendar.MINUTE)
                }?.sum() ?: stationTimes
                ?.filter { it.routeId == from.routeId }
                ?.sortedWith(SortComparator(8))
                ?.take(count + 1)
                ?.map {
                    currentTimeCalendar.time = viewModel.timeFormat.parse(it.interval)
                    currentTimeCalendar.get(Calendar.MINUTE)
                }?.sum() ?: 0

        // calendar is shared across calls and is overwritten on each invoke; getTime returns a new
        // Date built from it.
        calendar.add(Calendar.MINUTE, waitingTime)
        return calendar.time
    }
}
