package transit.schedule

/**
 * One direction of a route (table Route). reverseRouteId is the route of the other direction, if
 * any.
 */
data class RouteItem(
    val routeId: Int,
    val routeName: String,
    val routeNameEng: String,
    val routeNumber: String,
    val transportType: Int,
    val number: Int,
    val reverseRouteId: Int?,
    val isShown: Boolean
)
