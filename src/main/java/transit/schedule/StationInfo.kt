package transit.schedule

/**
 * A station of a route (table NameOfStation): its place on the route and the travel time from the
 * station before it ("HH:mm:ss").
 */
data class StationInfo(
    val stationId: Int,
    val routeId: Int,
    val name: String,
    val numberOfStation: Int,
    val interval: String
)
