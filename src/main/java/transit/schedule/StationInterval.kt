package transit.schedule

/**
 * Interval is held as text; this class does not parse it.
 */
data class StationInterval(
    val StationIntervalID: Int,
    val IntervalID: Int,
    val NameOfStationID: Int,
    val Interval: String
)
