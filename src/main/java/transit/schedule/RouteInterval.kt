package transit.schedule

/**
 * A time window of a route (table Interval) in which the travel times between its stations differ
 * from the usual ones; intervalId is the IntervalID that StationInterval rows refer to.
 */
data class RouteInterval(
    val intervalId: Int,
    val routeId: Int,
    val startTime: String?,
    val endTime: String?,
    val weekend: Boolean
)
