package com.evreren.transportvn.ui.timetable

/**
 * The timetable's weekend page: the weekend* data of TimetableViewModel (RouteLiveDataMapper branch 1).
 */
class TimetableWeekendFragment : TimetableGridFragment() {
    override fun isWeekendPage(): Boolean = true
}
