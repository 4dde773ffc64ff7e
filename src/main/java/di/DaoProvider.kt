package di

import com.evreren.transportvn.database.AppDatabase
import app.database.dao.IntervalsDao
import app.database.dao.NameOfStationDao
import dao.RouteDao
import dao.SettingDao
import dao.StartTimeDao
import app.database.dao.StationIntervalsDao
import dao.TaxiDao
import datamodule.DatabaseModule
import factory.Provider
import provider.InstanceProvider

/**
 * Ids 0 to 5 pick a specific wrapper, and any other id yields TaxiDao. Each call fetches the
 * database from the provider and wraps a fresh table.
 */
class DaoProvider(module: DatabaseModule, appDatabaseProvider: InstanceProvider<*>, providerId: Int) : Provider<Any> {
  // Selects which wrapper get() builds
  @JvmField val providerId: Int = providerId

  @JvmField val module: DatabaseModule = module

  @JvmField val appDatabaseProvider: InstanceProvider<*> = appDatabaseProvider

  override fun get(): Any {
    return when (providerId) {
      0 -> IntervalsDao((appDatabaseProvider.get() as AppDatabase).intervalsTable())
      1 -> NameOfStationDao((appDatabaseProvider.get() as AppDatabase).nameOfStationTable())
      2 -> RouteDao((appDatabaseProvider.get() as AppDatabase).routeTable())
      3 -> SettingDao((appDatabaseProvider.get() as AppDatabase).settingTable())
      4 -> StartTimeDao((appDatabaseProvider.get() as AppDatabase).startTimeTable())
      5 -> StationIntervalsDao((appDatabaseProvider.get() as AppDatabase).stationIntervalsTable())
      else -> TaxiDao((appDatabaseProvider.get() as AppDatabase).taxiTable())
    }
  }
}
