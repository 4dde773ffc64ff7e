// An R8-merged runnable of the app. Kind 15 is the only kind the app uses.
package favorites

import app.data.Resource
import app.data.ResourceStatus
import date.DateUtil
import java.util.Calendar
import transit.schedule.FavoriteRoute
import transit.schedule.RouteItem
import transit.schedule.StartTime
import transport.TransportType
import util.TransportStyles

/**
 * Kind 15 builds the favourites list of a FavoritesViewModel whose sources have all loaded: the
 * favourite routes grouped by station, each with the minutes to its next two arrivals there today,
 * and posts it to sectionsState.
 */
class FavoritesListTask(private val kind: Int, private val owner: Any) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val viewModel = owner as FavoritesViewModel
        val today = Calendar.getInstance()
        val now = today.time
        val isWeekend = DateUtil.isWeekend(now)
        val routes = viewModel.sections.value?.data as List<RouteItem>
        val stations = viewModel.stationNames.value!!
        val startTimes = viewModel.weekdayTimes.value as List<StartTime>
        val favorites = (viewModel.favoriteRoutes.value as List<FavoriteRoute>).mapNotNull { favorite ->
            val station = stations.firstOrNull { it.stationId == favorite.stationId } ?: return@mapNotNull null
            val route = routes.firstOrNull { it.routeId == favorite.routeId } ?: return@mapNotNull null
            // The stations of the route before this one.
            val count = stations.count { it.routeId == route.routeId && it.numberOfStation < station.numberOfStation }
            val minutes = startTimes.filter { it.routeId == route.routeId }
                .map(WaitingTimeCalculator(Calendar.getInstance(), viewModel, today, isWeekend, count))
                .filter { DateFunction(now, 0).invoke(it) as Boolean }
                .sorted()
                .map { DateFunction(now, 1).invoke(it) as Long }
            val style = TransportType.values().firstOrNull { it.code == route.transportType }?.let { TransportStyles.getTransportStyle(it) }
            val section = FavoriteRouteSection(route.routeId, station.stationId, route.routeNumber, route.routeName,
                style?.iconRes ?: 0, style?.backgroundRes ?: 0)
            section.timeFrom = minutes.getOrNull(0)
            section.timeTo = minutes.getOrNull(1)
            station.name to section
        }
        val groups = favorites.groupBy({ it.first }, { it.second }).map { (name, sections) -> RouteExpandViewModel(name, sections) }
        viewModel.sectionsState.postValue(Resource<List<Any>>(ResourceStatus.SUCCESS, groups, null))
    }
}
