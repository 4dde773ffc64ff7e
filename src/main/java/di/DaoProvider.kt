package di

import com.evreren.transportvn.database.AppDatabase
import datamodule.DatabaseModule
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Ids 0 to 5 pick a specific DAO, and any other id yields the taxi DAO. Each call fetches the
 * database from the provider and returns its DAO.
 */
class DaoProvider(module: DatabaseModule, appDatabaseProvider: Provider<*>, providerId: Int) : Factory<Any> {
  // Selects which DAO get() returns
  @JvmField val providerId: Int = providerId

  @JvmField val module: DatabaseModule = module

  @JvmField val appDatabaseProvider: Provider<*> = appDatabaseProvider

  override fun get(): Any {
    return when (providerId) {
      0 -> (appDatabaseProvider.get() as AppDatabase).intervalDao()
      1 -> (appDatabaseProvider.get() as AppDatabase).nameOfStationDao()
      2 -> (appDatabaseProvider.get() as AppDatabase).routeDao()
      3 -> (appDatabaseProvider.get() as AppDatabase).settingDao()
      4 -> (appDatabaseProvider.get() as AppDatabase).startTimeDao()
      5 -> (appDatabaseProvider.get() as AppDatabase).stationIntervalDao()
      else -> (appDatabaseProvider.get() as AppDatabase).taxiDao()
    }
  }
}
