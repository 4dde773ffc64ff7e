/*
 * Dagger factory for FavoritesViewModel. Each get() pulls a value from every provider, casts it to
 * the matching constructor parameter type and builds a new view model. A provider of the wrong
 * type fails with ClassCastException at get().
 */
package favorites

import dagger.internal.Factory
import javax.inject.Provider
import app.routes.CityFavoriteCounter
import app.routes.RouteRepository
import app.routes.StartTimeRepository
import app.routes.StationIntervalRepository
import app.common.AppExecutors

class FavoritesViewModel_Factory(val module: Any, val routeRepository: Provider<*>, val nameOfStationRepository: Provider<*>, val favRoutesRepository: Provider<*>, val startTimeRepository: Provider<*>, val executors: Provider<*>): Factory<Any> {

    override fun get(): Any = FavoritesViewModel(routeRepository.get() as RouteRepository, nameOfStationRepository.get() as StationIntervalRepository, favRoutesRepository.get() as CityFavoriteCounter, startTimeRepository.get() as StartTimeRepository, executors.get() as AppExecutors)
}
