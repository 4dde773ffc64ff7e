package transit.schedule

/**
 * numbers are the service's phone numbers.
 */
data class Taxi(
    val name: String,
    val numbers: List<String>
)
