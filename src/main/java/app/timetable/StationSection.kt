/*
 * Holds a station row's data; equality compares all five fields, including isSelected.
 */
package app.timetable

data class StationSection(val nameOfStationId: Int, val name: String, val interval: Int, val summedInterval: Int, val isSelected: Boolean)
