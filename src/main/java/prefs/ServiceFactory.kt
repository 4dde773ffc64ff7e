package prefs

import app.analytics.Analytics
import android.content.Context
import app.database.dao.RouteStopDao as StartTimeDao
import app.database.dao.SettingsDao as SettingDao
import factory.Provider as InstanceFactory
import json.JsonMapper
import provider.InstanceProvider
import app.routes.RouteRepository
import app.routes.StartTimeRepository
import app.routes.StationIntervalRepository
import app.ui.stations.StationRouteViewModel

/**
 * kind picks what get() builds: 0 gives SettingsPrefs, 1 gives StartTimeRepository, and any other
 * value gives StationRouteViewModel. Every call builds a new instance.
 */
class ServiceFactory (owner: Any, provider1: InstanceProvider<*>, provider2: InstanceProvider<*>, kind: Int) : InstanceFactory<Any> {

    val owner: Any = owner
    val provider1: InstanceProvider<*> = provider1
    val provider2: InstanceProvider<*> = provider2
    val kind: Int = kind
    /**
     * The argument order differs from the primary constructor: owner comes last here, and kind is
     * fixed at 0.
     */
    constructor(provider1: InstanceProvider<*>, provider2: InstanceProvider<*>, owner: Any) :
        this(owner, provider1, provider2, 0)

    override fun get(): Any {
        val myInstance: Any
        when (kind) {
            0 -> {
                // For kind 0, owner must be an InstanceProvider that yields Analytics. A wrong
                // type from any provider fails with ClassCastException.
                myInstance = SettingsPrefs(provider1.get() as Context, provider2.get() as JsonMapper, (owner as InstanceProvider<*>).get() as Analytics)
            }
            1 -> {
                val startTimeDao = provider1.get() as StartTimeDao
                val settingDao = provider2.get() as SettingDao
                val startTimeRepository: StartTimeRepository = StartTimeRepository(startTimeDao, settingDao)
                myInstance = startTimeRepository
            }
            else -> {
                val routeRepository = provider1.get() as RouteRepository
                val nameOfStationRepository = provider2.get() as StationIntervalRepository
                val stationRouteViewModel: StationRouteViewModel = StationRouteViewModel(routeRepository, nameOfStationRepository)
                myInstance = stationRouteViewModel
            }
        }
        return myInstance
    }
}
