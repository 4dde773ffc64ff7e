/*
 * Groups a row's timetable entries; hasPastItems is false for an empty list.
 */
package app.timetable

data class TimetableRowSection(val position: Int, val hours: Int, val items: List<TimetableSection>) {

    fun hasPastItems(): Boolean = items.any { it.isPast }
}
