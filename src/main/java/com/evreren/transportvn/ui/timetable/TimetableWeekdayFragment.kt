package com.evreren.transportvn.ui.timetable

/**
 * The timetable's weekday page: the weekday* data of TimetableViewModel (RouteLiveDataMapper branch 0).
 */
class TimetableWeekdayFragment : TimetableGridFragment() {
    override fun isWeekendPage(): Boolean = false
}
