/*
 * Acts as a Dagger factory that builds a new TimetableViewModel on each get call, taking one
 * instance from each of six providers and casting it to the constructor's parameter type.
 */
package app.timetable

import app.analytics.Analytics
import app.routes.CityFavoriteCounter
import app.routes.RouteRepository
import app.routes.SettingsRepository
import app.routes.StartTimeRepository
import app.routes.StationIntervalRepository
import dagger.internal.Factory
import javax.inject.Provider

class TimetableViewModelProvider(
	val module: Any,
	val routeRepositoryProvider: Provider<Any>,
	val startTimeRepositoryProvider: Provider<Any>,
	val nameOfStationRepositoryProvider: Provider<Any>,
	val settingsRepositoryProvider: Provider<Any>,
	val favRoutesRepositoryProvider: Provider<Any>,
	val analyticsProvider: Provider<Any>
) : Factory<TimetableViewModel> {

	public override fun get(): TimetableViewModel {
		// Arguments are positional, so they must follow the constructor's order; a provider
		// returning another type throws ClassCastException here.
		return TimetableViewModel((routeRepositoryProvider.get() as RouteRepository), (startTimeRepositoryProvider.get() as StartTimeRepository), (nameOfStationRepositoryProvider.get() as StationIntervalRepository), (settingsRepositoryProvider.get() as SettingsRepository), (favRoutesRepositoryProvider.get() as CityFavoriteCounter), (analyticsProvider.get() as Analytics))
	}
}
