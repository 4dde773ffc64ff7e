/*
 * Wires the timetable screen's LiveData together. A change of route id swaps in the weekday and
 * weekend start times and the route intervals. Each set is combined with the station sections, and
 * each combined update rebuilds one direction's timetable list. Those lists in turn drive the
 * current-row indexes and the empty flag. Route id plus selected station name drive favRouteLive,
 * and toggleFavorite adds or deletes that favourite.
 */
package app.timetable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import app.analytics.Analytics
import app.routes.CityFavoriteCounter
import app.analytics.FavRouteRemovedEvent
import app.routes.RouteRepository
import app.routes.SettingsRepository
import app.routes.StartTimeRepository
import app.routes.StationRouteTask
import app.routes.StationIntervalRepository
import app.routes.FunctionObserver
import app.ui.route.RouteObserver
import app.ui.route.RouteSectionViewModel
import com.evreren.transportvn.networking.model.Information
import com.evreren.transportvn.networking.model.showText
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashSet
import livedata.LiveDataCombiner
import transit.schedule.FavoriteRoute
import transit.schedule.StartTime
import transit.schedule.StationInfo
import transit.schedule.RouteInterval
import transit.schedule.StationInterval

class TimetableViewModel(
    routeRepository: RouteRepository,
    val startTimeRepository: StartTimeRepository,
    nameOfStationRepository: StationIntervalRepository,
    settingsRepository: SettingsRepository,

    val favRoutesRepository: CityFavoriteCounter,
    val analytics: Analytics
) : RouteSectionViewModel(routeRepository, nameOfStationRepository) {

    /**
     * Both start-time sources switch to a new repository LiveData whenever routeIdLiveData
     * changes.
     */
    val startTimes: LiveData<Any?> = Transformations.switchMap(routeIdLiveData, RouteLiveDataMapper(this, 0))
    val weekendStartTimes: LiveData<Any?> = Transformations.switchMap(routeIdLiveData, RouteLiveDataMapper(this, 1))

    val settings = settingsRepository.settingDao.getSettings()
    val weekdayTimetable = MediatorLiveData<List<Any>>()
    val weekendTimetable = MediatorLiveData<List<Any>>()

    /**
     * Starts as false, so nothing is shown as empty before the first weekend timetable is built.
     */
    val timetableEmpty = MediatorLiveData<Boolean>().apply {
        value = false
    }
    /**
     * Both indexes start at row 0 until a timetable is built.
     */
    val weekendIndex = MediatorLiveData<Int>().apply { value = 0 }
    val weekdayIndex = MediatorLiveData<Int>().apply { value = 0 }

    val favRouteLive = MediatorLiveData<FavoriteRoute?>()
    @JvmField
    val isFavoriteLive = Transformations.map(favRouteLive) { it != null }

    init {
        // One interval source is shared by the weekday and weekend combinations.
        val intervalsLiveData = Transformations.switchMap(routeIdLiveData, RouteLiveDataMapper(this, 2))
        val arr = arrayOf(
            startTimes, stationSections,
            intervalsLiveData
        )
        // TimetableUpdateListener reads the combined list by position, so this array order must
        // stay start times, stations, intervals.
        val combined = LiveDataCombiner.combineLatest(arr)
        val o = TimetableUpdateListener(this, 0)
        weekdayTimetable.addSource(combined, FunctionObserver(5, o))
        val arrB = arrayOf(
            weekendStartTimes, stationSections,
            intervalsLiveData
        )
        val combined2 = LiveDataCombiner.combineLatest(arrB)
        val o2 = TimetableUpdateListener(this, 1)
        weekendTimetable.addSource(combined2, FunctionObserver(6, o2))
        val o3 = TimetableUpdateListener(this, 2)
        // timetableEmpty follows the weekend timetable only.
        timetableEmpty.addSource(weekendTimetable, FunctionObserver(7, o3))
        val o4 = TimetableUpdateListener(this, 3)
        // The index is recomputed each time a timetable list is republished, and likewise for the
        // weekend at the next source.
        weekdayIndex.addSource(weekdayTimetable, FunctionObserver(8, o4))
        val o5 = TimetableUpdateListener(this, 4)
        weekendIndex.addSource(weekendTimetable, FunctionObserver(9, o5))
        // RouteLiveDataMapper branch 3 expects element 0 to be the Int route id and element 1 the
        // station name, which may be null.
        val map = Transformations.switchMap(LiveDataCombiner.combineLatest(arrayOf(routeIdLiveData, selectedStationName)), RouteLiveDataMapper(this, 3))
        val o6 = TimetableUpdateListener(this, 5)
        favRouteLive.addSource(map, FunctionObserver(10, o6))
    }

    /**
     * Adds the route at the selected station to the city's favourites, or removes it when it is
     * one, and logs the city's new count of favourites.
     */
    fun toggleFavorite() {
        val data = routeStationsLiveData.value
        val shouldToggle = data != null
        if (shouldToggle) {
            val tickets = startTimes.value
            if (tickets != null) {
                val weekendTimes = weekendStartTimes.value
                if (weekendTimes != null) {
                    val stationSections = routeStationsLiveData.value
                    if (stationSections != null) {
                        // Acts only once stations and both start-time lists are loaded, on the
                        // selected station.
                        @Suppress("UNCHECKED_CAST")
                        val station = (stationSections as List<StationInfo>).firstOrNull { it.name == selectedStationName.value } ?: return
                        val favorite = favRouteLive.value
                        if (favorite == null) {
                            // RouteObserver kind 4 logs the added event with the city's new count.
                            RouteObserver(4, this).onChanged(StationRouteTask(station.name, station.routeId, favRoutesRepository, 0).apply(station))
                        } else {
                            // The delete runs in a transaction; if handle throws,
                            // setTransactionSuccessful is skipped and endTransaction in finally
                            // rolls it back.
                            val db = favRoutesRepository.favRouteDao.database
                            db.beginTransaction()
                            try {
                                favRoutesRepository.favRouteDao.deleteAdapter.handle(favorite)
                                db.setTransactionSuccessful()
                            } finally {
                                db.endTransaction()
                            }
                            // The count is read after the delete, so the event carries the
                            // remaining number of favourites.
                            analytics.logEvent(FavRouteRemovedEvent(favRoutesRepository.countFavorites().toInt()))
                        }
                    }
                }
            }
        }
    }

    companion object {

        /** Index of the first row that still has upcoming departures, or 0. */
        fun findCurrentSectionIndex(owner: TimetableViewModel, list: List<Any?>): Int {
            // The index is taken in the full list, not among rows only. For example, if row 0 is
            // all past and row 1 has an upcoming slot, the result is 1.
            return list.filterIsInstance(TimetableRowSection::class.java)
                .firstOrNull { row -> row.items.any { it.isPast.not() } }
                ?.let { list.indexOf(it) }
                ?: 0
        }

        /** Builds the hourly timetable of one direction for the selected station and publishes it. */
        fun rebuildTimetable(
            owner: TimetableViewModel,
            startTimes: List<StartTime>,
            stations: List<StationSection>,
            intervals: Map<RouteInterval, List<StationInterval>>,
            isWeekend: Boolean
        ) {
            // This calendar is also handed to TimeSlotMapper, which reuses it for every start
            // time.
            val calendar = Calendar.getInstance()
            val durations = HashMap<RouteInterval, Int>()
            val selected = owner.selectedIndex
            // For each route interval, the minutes from the first station through the selected one
            // are summed. A station's own interval is replaced by the minute field of the matching
            // station interval. For example, with selected index 2, default intervals 0, 3 and 4,
            // and an override of 00:05 on the second station, the sum is 0+5+4=9.
            intervals.forEach { (key, value2) ->
                durations[key] =
                    (stations.take(selected.value!! + 1)).map { station ->
                        val any = value2.firstOrNull { it.nameOfStationId == station.nameOfStationId }
                        when {
                            any != null -> {
                                calendar.time = owner.timeFormat.parse(any.interval)
                                calendar.get(Calendar.MINUTE)
                            }
                            else -> station.interval
                        }
                    }.fold(0) { b, a -> b + a }
            }
            // This default total covers start times for which no route interval matches;
            // TimeSlotMapper uses it as its fallback.
            val intervalByDef = (stations.take(selected.value!! + 1)).map {
                val interval = it.interval
                interval
            }.fold(0) { b, a ->
                b + a
            }
            val infos = LinkedHashSet<Information>()
            @Suppress("UNCHECKED_CAST")
            val startTimeFilter = TimetableUpdateListener(owner, 6) as (StartTime) -> Boolean
            // groupBy is terminal, so the mapper has filled infos before they are read below. Rows
            // follow the order in which each hour first appears, and each row's index is its
            // position.
            val timetable = startTimes.asSequence().filter(startTimeFilter)
                .map(
                    TimeSlotMapper(infos, calendar, owner, durations, intervalByDef, isWeekend)
                ).groupBy(
                    TimetableSection::hours
                ).toList().mapIndexed { index, pair ->
                    TimetableRowSection(index, pair.first, pair.second)
                }

            val now = Calendar.getInstance()
            val currentHour = now[Calendar.HOUR_OF_DAY]
            val currentMinute = now[Calendar.MINUTE]
            timetable.flatMap { it.items }.forEach {
                with(it) {
                    // A slot at the current minute already counts as past; at 09:05, a 09:05 slot
                    // is past and a 09:06 slot is not.
                    isPast = currentHour > hours || currentHour == hours && currentMinute >= minutes
                }
            }
            // The order is hour rows, then information notes, then the settings' deviation note
            // and text.
            val combined = ArrayList<Any>()
            combined.addAll(timetable)
            // Information whose showText is null becomes empty and is dropped by the filter.
            combined.addAll(infos.map { InformationSection(it, it.showText(owner.settings) ?: "") }
                .filter { it.showDescription.isNotEmpty() })
            owner.settings?.deviationNote?.let {
                combined.add(it)
            }
            owner.settings?.text?.let {
                combined.add(it)
            }
            // This uses setValue, which LiveData permits only on the main thread, where the
            // mediator callbacks that call this function run.
            when (isWeekend) {
                false -> owner.weekdayTimetable.value = combined
                true -> owner.weekendTimetable.value = combined
            }
        }
    }
}
