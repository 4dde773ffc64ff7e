/*
 * Holds one hour-and-minute entry; changing isPast changes its equals and hashCode.
 */
package app.timetable

data class TimetableSection(
    val hours: Int,
    val minutes: Int,
    val info: List<Any>,
    var isPast: Boolean = false
)
