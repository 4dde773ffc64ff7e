package app.routeview

import com.evreren.transportvn.R
import com.evreren.transportvn.ui.routeview.RouteSection
import favorites.TimetableRequest

/**
 * The stations screen's action to the timetable (res/xml/nav_graph.xml), with the arguments of
 * the favourites screen's one.
 */
class StationTimetableRequest(route: RouteSection, nameOfStation: String) :
    TimetableRequest(route, nameOfStation, R.id.actionStationsFragmentToSchedulesFragment)
