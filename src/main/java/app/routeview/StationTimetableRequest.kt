package app.routeview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.routeview.RouteSection

/**
 * The stations screen's action to the timetable (res/xml/nav_graph.xml) with its arguments, in the
 * shape Safe Args gives it.
 */
class StationTimetableRequest(private val route: RouteSection, private val nameOfStation: String) : NavDirections {
    override fun getActionId(): Int = R.id.actionStationsFragmentToSchedulesFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putParcelable("route", route)
        putString("nameOfStation", nameOfStation)
    }
}
