/*
 * Builds host-list storage objects: providerId 1 creates the Room HostDatabase from a Context, id
 * 0 takes its host DAO, and any other id gives LiveData of the selected host. The single provider
 * is cast to Context for id 1 and to HostDatabase otherwise, so its wiring must match the id or
 * get() throws ClassCastException. Each get() builds a new object.
 */
package di

import android.content.Context
import androidx.room.Room
import com.evreren.transportvn.database.HostDatabase
import app.database.dao.HostQuery
import datamodule.DatabaseModule
import dagger.internal.Factory
import androidx.room.RoomSQLiteQuery
import javax.inject.Provider
import dagger.internal.Preconditions

class HostDatabaseProvider(module: DatabaseModule, hostDatabaseProvider: Provider<*>,
                           providerId: Int) : Factory<Any> {
  // Selects which dependency get() builds
  @JvmField val providerId: Int = providerId

  @JvmField val module: DatabaseModule = module

  @JvmField val hostDatabaseProvider: Provider<*> = hostDatabaseProvider

  override fun get(): Any {
    return when (providerId) {
      0 -> {
        val hostDao = (hostDatabaseProvider.get() as HostDatabase).hostDao()
        Preconditions.checkNotNullFromProvides(hostDao)
        hostDao
      }
      1 -> {
        val context = hostDatabaseProvider.get() as Context
        val builder = Room.databaseBuilder(context, HostDatabase::class.java, "host_db")
        // On a schema version change with no migration, Room drops and recreates the tables, so
        // saved hosts are lost.
        builder.fallbackToDestructiveMigration()
        // RozkladApp reads the selected host on the main thread at start.
        builder.allowMainThreadQueries()
        builder.build() as HostDatabase
      }
      else -> {
        val hostDao = (hostDatabaseProvider.get() as HostDatabase).hostDao()
        // The query has no bind arguments, and LIMIT 1 returns at most one row even if several
        // hosts are flagged; the LiveData re-runs it whenever the Host table is invalidated.
        val query = RoomSQLiteQuery.acquire("SELECT * from Host WHERE Host.isSelected=1 LIMIT 1", 0)
        // Observes the currently selected host
        Preconditions.checkNotNullFromProvides(hostDao.database.invalidationTracker.createLiveData(arrayOf("Host"), HostQuery(hostDao, query, 1)))
      }
    }
  }
}
