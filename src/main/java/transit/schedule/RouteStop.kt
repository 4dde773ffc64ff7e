package transit.schedule

/**
 * A row of Interval joined with one of its StationInterval rows: the travel time to a station
 * within the interval's time window.
 */
data class RouteStop(
    val intervalId: Int,
    val routeId: Int,
    val startTime: String?,
    val endTime: String?,
    val weekend: Boolean,
    val nameOfStationId: Int,
    val interval: String?
)
