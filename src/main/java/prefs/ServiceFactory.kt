/*
 * Builds one of three objects on each get call, with kind choosing which one and the two providers
 * supplying its dependencies. Kind 0 also draws on owner, and the other kinds ignore it. The
 * secondary constructor fixes kind at 0 and takes the providers first and owner last.
 */
package prefs

import app.analytics.Analytics
import android.content.Context
import app.database.dao.StartTimeDao
import app.database.dao.SettingsDao
import dagger.internal.Factory
import com.google.gson.Gson
import javax.inject.Provider
import app.routes.RouteRepository
import app.routes.StartTimeRepository
import app.routes.StationIntervalRepository
import app.ui.stations.StationRouteViewModel

class ServiceFactory (owner: Any, provider1: Provider<*>, provider2: Provider<*>, kind: Int) : Factory<Any> {

    val owner: Any = owner
    val provider1: Provider<*> = provider1
    val provider2: Provider<*> = provider2
    val kind: Int = kind
    constructor(provider1: Provider<*>, provider2: Provider<*>, owner: Any) :
        this(owner, provider1, provider2, 0)

    /**
     * Each call creates a new instance and nothing is cached, so a caller that needs one shared
     * instance must keep the result.
     */
    override fun get(): Any {
        val myInstance: Any
        when (kind) {
            0 -> {
                // For kind 0, owner must be a Provider that yields Analytics. A wrong
                // type from any provider fails with ClassCastException.
                myInstance = SettingsPrefs(provider1.get() as Context, provider2.get() as Gson, (owner as Provider<*>).get() as Analytics)
            }
            1 -> {
                val startTimeDao = provider1.get() as StartTimeDao
                val settingDao = provider2.get() as SettingsDao
                val startTimeRepository: StartTimeRepository = StartTimeRepository(startTimeDao, settingDao)
                myInstance = startTimeRepository
            }
            else -> {
                // Any kind other than 0 and 1, including a negative one, builds the view model
                // here.
                val routeRepository = provider1.get() as RouteRepository
                val nameOfStationRepository = provider2.get() as StationIntervalRepository
                val stationRouteViewModel: StationRouteViewModel = StationRouteViewModel(routeRepository, nameOfStationRepository)
                myInstance = stationRouteViewModel
            }
        }
        return myInstance
    }
}
