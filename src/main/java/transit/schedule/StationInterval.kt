/*
 * Links an interval to a station name by id, with optional text.
 */
package transit.schedule

data class StationInterval(
    val stationIntervalId: Int,
    val intervalId: Int,
    val nameOfStationId: Int,
    val interval: String?
)
