package app.routes

import androidx.lifecycle.MediatorLiveData
import transit.schedule.RouteInterval

class IntervalsLoader(
    private val repository: StationIntervalRepository,
    private val routeId: Int,
    private val stationIntervals: MediatorLiveData<Any?>,
) : Runnable {
    /**
     * Each time window of the route is keyed to its StationInterval rows; postValue lets this run
     * off the main thread.
     */
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val routeIntervals = repository.intervalsDao.getListById(routeId) as List<RouteInterval>
        val intervals = HashMap<RouteInterval, Any?>()

        routeIntervals.forEach {
            intervals[it] = repository.stationIntervalsDao.loadByIntervalId(it.intervalId)
        }

        stationIntervals.postValue(intervals)
    }

}
