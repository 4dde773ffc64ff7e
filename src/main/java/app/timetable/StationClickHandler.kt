/*
 * Handles a station click by storing the name of the equal entry in stationSections, or null if
 * none. It then resets selectedIndex to 0 and calls updateSections with routeStationsLiveData's
 * current value.
 */
package app.timetable

import transit.schedule.StationInfo

class StationClickHandler(private val receiver: TimetableViewModel): (StationSection) -> Unit {

	override fun invoke(section: StationSection) {
		val list = receiver.stationSections.value
		receiver.selectedStationName.value =
			(list?.find { it == section })?.name
		receiver.selectedIndex.value = 0
		@Suppress("UNCHECKED_CAST")
		receiver.updateSections(receiver.routeStationsLiveData.value as List<StationInfo>?)
	}
}
