/*
 * Adds two things to the route section view model: a route section derived from routeLiveData, and
 * a direction toggle. The toggle resets the station selection and switches the posted route id
 * between routeId and reverseRouteId.
 */
package app.ui.stations

import androidx.lifecycle.Transformations
import app.routes.RouteRepository
import app.routes.StationIntervalRepository
import app.ui.route.RouteSectionViewModel
import mapping.RouteSectionMapper

class StationRouteViewModel(
    routeRepository: RouteRepository,
    nameOfStationRepository: StationIntervalRepository
) : RouteSectionViewModel(routeRepository, nameOfStationRepository) {
    /**
     * RouteSectionMapper recomputes this each time routeLiveData emits.
     */
    val routeSection = Transformations.map(routeLiveData, RouteSectionMapper(4))

    fun toggleDirection() {
        // With no route stations loaded, the toggle does nothing, and reverseSet is left
        // unchanged.
        if (routeStationsLiveData.value == null) {
            return
        }

        // postValue delivers on the main thread later, so reads made straight after still see the
        // old selection.
        selectedIndex.postValue(0)
        selectedStationName.postValue(null)
        if (routeStationsLiveData.value != null) {
            reverseSet = !reverseSet
            routeIdLiveData.postValue(if (reverseSet) reverseRouteId else routeId)
        }
    }
}
