package favorites

import di.AppComponent
import factories.InstanceFactory
import providers.InstanceProvider
import app.routes.CityFavoriteCounter
import routes.RouteRepository
import routes.StartTimeRepository
import app.routes.StationIntervalRepository
import util.AppExecutors

/**
 * Each get() builds a new FavoritesViewModel from the providers' current values; a provider
 * returning another type fails the cast with ClassCastException.
 */
class FavoritesViewModel_Factory(val module: AppComponent, val routeRepository: InstanceProvider, val nameOfStationRepository: InstanceProvider, val favRoutesRepository: InstanceProvider, val startTimeRepository: InstanceProvider, val executors: InstanceProvider): InstanceFactory {

    override fun get(): Any = FavoritesViewModel(routeRepository.get() as RouteRepository, nameOfStationRepository.get() as StationIntervalRepository, favRoutesRepository.get() as CityFavoriteCounter, startTimeRepository.get() as StartTimeRepository, executors.get() as AppExecutors)
}
