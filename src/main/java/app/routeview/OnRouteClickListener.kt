package app.routeview

import com.evreren.transportvn.ui.routeview.RouteSection

/**
 * What the routes screen does with a tapped route; RouteAdapter calls it with the route.
 */
interface OnRouteClickListener : (RouteSection) -> Unit {

    fun onAddRouteClicked()

    fun onRouteClicked(route: RouteSection, stop: Int?)

    override fun invoke(route: RouteSection) = onRouteClicked(route, null)
}
