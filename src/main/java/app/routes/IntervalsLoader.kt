package app.routes

import androidx.lifecycle.MediatorLiveData
import transit.schedule.Station

class IntervalsLoader(
    private val repository: StationIntervalRepository,
    private val routeId: Int,
    private val stationIntervals: MediatorLiveData<Any?>,
) : Runnable {
    /**
     * Each station of the route is keyed to its next interval, which may be null; postValue lets
     * this run off the main thread.
     */
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val station = repository.intervalsDao.getListById(routeId) as List<Station>
        val intervals = HashMap<Station, Any?>()

        station.forEach {
            intervals[it] = repository.stationIntervalsDao.loadByIntervalId(it.stationId)
        }

        stationIntervals.postValue(intervals)
    }

}
