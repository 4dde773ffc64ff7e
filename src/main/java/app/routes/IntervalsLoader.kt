package app.routes

import androidx.lifecycle.MediatorLiveData
import transit.schedule.Station

class IntervalsLoader(
    private val repository: StationIntervalRepository,
    private val routeId: Int,
    private val stationIntervals: MediatorLiveData<Map<Station, Any?>>,
) : Runnable {
    /**
     * Each station of the route is keyed to its next interval, which may be null; postValue lets
     * this run off the main thread.
     */
    override fun run() {
        val station = repository.intervalsDao.withRouteId(routeId)
        val intervals = HashMap<Station, Any?>()

        station.forEach {
            intervals[it] = repository.stationIntervalsDao.getNextInterval(it.stationId)
        }

        stationIntervals.postValue(intervals)
    }

}
