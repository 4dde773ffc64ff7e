/*
 * get() reads each of the four providers once per call and casts each result to the constructor
 * argument the chosen kind needs. The provider order must therefore match that constructor's
 * parameter order, or the cast fails with ClassCastException.
 */
package app.routes

import androidx.lifecycle.LiveData
import app.common.AppExecutors
import app.database.dao.HostDao
import app.database.dao.StationIntervalsDao
import app.database.dao.NameOfStationDao
import app.database.dao.IntervalsDao
import app.networking.HostApi
import app.routeview.RouteViewModel2
import dagger.internal.Factory
import prefs.SettingsPrefs
import javax.inject.Provider

/** Builds one of several objects from four providers, chosen by [kind]. */
class RepositoryProvider(
    private val module: Any,
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val kind: Int
) : Factory<Any> {
    /**
     * Every call constructs a new instance; nothing is cached between calls.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                // Kind 0 expects the providers in this order: executors, host client, host DAO,
                // then settings.
                val appExecutors = firstProvider.get() as AppExecutors
                val hostClient = secondProvider.get() as HostApi
                val hostDao = thirdProvider.get() as HostDao
                val prefHelper = fourthProvider.get() as SettingsPrefs
                return HostRepository(appExecutors, hostClient, hostDao, prefHelper)
            }
            1 -> {
                // Kind 1 expects the providers in this order: station-name DAO, intervals DAO,
                // station-intervals DAO, then executors.
                val nameOfStationDao = firstProvider.get() as NameOfStationDao
                val intervalsDao = secondProvider.get() as IntervalsDao
                val stationIntervalsDao = thirdProvider.get() as StationIntervalsDao
                val executors = fourthProvider.get() as AppExecutors
                return StationIntervalRepository(nameOfStationDao, intervalsDao, stationIntervalsDao, executors)
            }
            else -> {
                // Every kind other than 0 and 1 builds the view model, whose second argument is
                // the StationIntervalRepository that kind 1 produces.
                val routeRepository = firstProvider.get() as RouteRepository
                val nameOfStationRepository = secondProvider.get() as StationIntervalRepository
                val hostLiveData = thirdProvider.get() as LiveData<*>
                val prefHelper = fourthProvider.get() as SettingsPrefs
                return RouteViewModel2(routeRepository, nameOfStationRepository, hostLiveData, prefHelper)
            }
        }
    }
}
