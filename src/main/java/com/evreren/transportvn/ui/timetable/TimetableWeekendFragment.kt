package com.evreren.transportvn.ui.timetable

/**
 * The timetable's weekend page: the down* data of TimetableViewModel (RouteLiveDataMapper branch 1).
 */
class TimetableWeekendFragment : TimetableGridFragment() {
    override fun isDepartureView(): Boolean = true
}
