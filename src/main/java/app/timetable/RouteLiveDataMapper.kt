/*
 * Maps an input value to a LiveData source, choosing the source by the fixed integer branch given
 * at construction, and serves as the switch-map function for the route LiveData in
 * TimetableViewModel. Branches 0 and 1 look up start times for a route id, differing only in the
 * flag passed to the repository. Branch 2 starts an interval load on the repository's executor and
 * returns the LiveData it fills. Any other branch turns a [route id, station name] list into a
 * lookup of the matching favourite route.
 */
package app.timetable

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.routes.IntervalsLoader
import app.routes.StationRouteTask
import transit.schedule.FavoriteRoute

/**
 * Switch-map function of [TimetableViewModel]; [branch] selects which source the input is mapped to.
 */
class RouteLiveDataMapper<T> (
    private val owner: TimetableViewModel,
    private val branch: Int
) : Function<T, LiveData<Any?>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: T): LiveData<Any?> {
        when (branch) {
            0 -> {
                val routeId = o as Int
                // Branch 0 passes false; the view model feeds this result into the weekday
                // timetable.
                return owner.startTimeRepository.startTimesFor(routeId, false) as LiveData<Any?>
            }
            1 -> {
                val routeId = o as Int
                return owner.startTimeRepository.startTimesFor(routeId, true) as LiveData<Any?>
            }
            2 -> {
                val repository = owner.nameOfStationRepository
                // The input is not used here; the route id comes from the owner, which is the same
                // value when this runs under switchMap over routeIdLiveData.
                val intValue = owner.routeIdLiveData.value!!
                val data = MediatorLiveData<Any?>()
                // The returned MediatorLiveData starts empty and gets its value only once
                // IntervalsLoader runs on the executor.
                repository.executors.executor.execute(IntervalsLoader(repository, intValue, data))
                return data
            }
            else -> {
                @Suppress("NAME_SHADOWING") val o = o as List<*>
                val favRoutesRepository = owner.favRoutesRepository
                val routeId = o[0] as Int
                // No station is chosen yet: not a favourite.
                val stationName = o[1] as String? ?: return MutableLiveData<Any?>(null)
                // Each station row loaded for this route and name is passed through
                // StationRouteTask in mode 1 to produce the favourite route, or null.
                val data: LiveData<FavoriteRoute?> = Transformations.switchMap(
                    favRoutesRepository.stationDao.loadByTypeAndName(routeId, stationName),
                    StationRouteTask(stationName, routeId, favRoutesRepository, 1) as Function<Any?, LiveData<FavoriteRoute?>>
                )
                return data as LiveData<Any?>
            }
        }
    }
}
