package transit.schedule

/**
 * TimeSpan is kept as raw text; nothing in this class parses it.
 */
data class StartTime(
    val StartTimeID: Int,
    val RouteID: Int,
    val TimeSpan: String,
    val Weekend: Boolean,
    val Number: Int,
    val WinterTable: Boolean,
    val InDepot: Boolean,
    val ShowNumber: Int,
    val HideNumber: Int,
    val Information: Int
)
