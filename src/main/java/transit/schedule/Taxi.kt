package transit.schedule

/**
 * numbers is star-projected, so its elements can only be read as Any?.
 */
data class Taxi(
    val name: String,
    val numbers: List<*>
)
