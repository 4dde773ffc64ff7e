package transit.schedule

/**
 * A route the user keeps at one station of a city (table FavoriteRoute). An id of 0 lets the
 * database choose the next one.
 */
data class FavoriteRoute(
    val id: Int,
    val cityId: Int,
    val routeId: Int,
    val stationId: Int
)
