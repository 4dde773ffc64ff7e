package favorites

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.routeview.RouteSection

/**
 * The favourites screen's action openTimetable (res/xml/nav_graph.xml) with its arguments, in the
 * shape Safe Args gives it; another screen's action to the timetable passes its own [actionId].
 */
open class TimetableRequest(
    private val route: RouteSection,
    private val nameOfStation: String,
    private val actionId: Int = R.id.openTimetable
) : NavDirections {
    override fun getActionId(): Int = actionId

    override fun getArguments(): Bundle = Bundle().apply {
        putParcelable("route", route)
        putString("nameOfStation", nameOfStation)
    }
}
