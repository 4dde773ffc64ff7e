/*
 * Holds one start-time row tied to a route by routeId, with weekend, winter and depot flags.
 */
package transit.schedule

data class StartTime(
    val startTimeId: Int,
    val routeId: Int,
    val timeSpan: String,
    val weekend: Boolean,
    val number: Int,
    val winterTable: Boolean,
    val inDepot: Boolean,
    val showStart: Int,
    val showEnd: Int,
    val information: Int
)
