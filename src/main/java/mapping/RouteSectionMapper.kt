package mapping

import androidx.arch.core.util.Function
import com.evreren.transportvn.ui.routeview.RouteSection
import transit.schedule.RouteItem

/**
 * Kind 4 maps a route to the RouteSection a route screen shows (null stays null); it is the only
 * kind the app uses.
 */
class RouteSectionMapper(private val kind: Int) : Function<Any?, RouteSection?> {
    override fun apply(input: Any?): RouteSection? {
        val route = input as RouteItem? ?: return null
        return RouteSection(route.routeId, route.routeNumber, route.routeName, route.transportType, route.reverseRouteId)
    }
}
