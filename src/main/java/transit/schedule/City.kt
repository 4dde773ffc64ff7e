package transit.schedule

/**
 * A city the server serves (table Host): hostID, the base url of its timetable API, the version of
 * its timetable, its English and Ukrainian names, and whether the user has chosen it.
 */
data class City(
    val id: Int,
    val url: String,
    val version: Double,
    val en: String,
    val ua: String,
    val isSelected: Boolean
)
