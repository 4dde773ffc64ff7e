/*
 * Acts as one callback whose integer branch picks its reaction to a value from a LiveData source.
 * List branches go through onListChanged. Branches 0 and 1 unpack a combined [start times,
 * stations, intervals] list and rebuild the weekday or weekend timetable. Branch 2 posts whether a
 * timetable has no hour rows, and branches 3 and 4 post the index of the current row. invoke
 * handles branch 5, which posts the favourite route, and branch 6, a Boolean start-time filter;
 * every other branch is forwarded to onListChanged.
 */
package app.timetable

import kotlin.jvm.internal.Lambda
import transit.schedule.FavoriteRoute
import transit.schedule.StartTime
import transit.schedule.RouteInterval
import transit.schedule.StationInterval

/**
 * Callback of [TimetableViewModel]; [branch] selects the reaction (timetable rebuild, state update or start time filter).
 */
class TimetableUpdateListener(
    private val owner: TimetableViewModel,
    private val branch: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun onListChanged(list: List<Any?>?) {
        when (branch) {
            0 -> {
                // The positions 0, 1 and 2 must match the order of the array passed to
                // combineLatest in TimetableViewModel.
                @Suppress("UNCHECKED_CAST") val startTimes = list!![0] as List<StartTime>
                val stations = list[1] as List<StationSection>
                @Suppress("UNCHECKED_CAST") val durations = list[2] as Map<RouteInterval, List<StationInterval>>
                TimetableViewModel.rebuildTimetable(owner, startTimes, stations, durations, false)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST") val startTimes = list!![0] as List<StartTime>
                val stations = list[1] as List<StationSection>
                @Suppress("UNCHECKED_CAST") val durations = list[2] as Map<RouteInterval, List<StationInterval>>
                TimetableViewModel.rebuildTimetable(owner, startTimes, stations, durations, true)
            }
            2 -> {
                val live = owner.timetableEmpty
                // A null list posts false, so the timetable counts as empty only when a list
                // exists and holds no TimetableRowSection.
                val value = list != null && list.filterIsInstance(TimetableRowSection::class.java).isEmpty()
                live.postValue(value)
            }
            3 -> owner.weekdayIndex.postValue(TimetableViewModel.findCurrentSectionIndex(owner, list!!))
            else -> owner.weekendIndex.postValue(TimetableViewModel.findCurrentSectionIndex(owner, list!!))
        }
    }

    override fun invoke(obj: Any?): Any? {
        when (branch) {
            5 -> {
                val route = obj as FavoriteRoute?
                owner.favRouteLive.postValue(route)
                return Unit
            }
            6 -> {
                // Keeps start times shown at the selected station, or shown everywhere (0..0)
                val startTime = obj as StartTime
                val value = owner.selectedIndex.value!!
                // showStart and showEnd count stations from 1 while selectedIndex counts from 0,
                // hence the +1. For example, with selectedIndex 2, a start time with showStart 1
                // and showEnd 3 is kept.
                val inRange = value + 1 >= startTime.showStart && owner.selectedIndex.value!! + 1 <= startTime.showEnd
                return inRange || startTime.showStart == 0 && startTime.showEnd == 0
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                onListChanged(obj as List<Any?>?)
                return Unit
            }
        }
    }
}
