/*
 * Id 0 returns the favourite-route DAO of a UserDatabase taken from the provider, and any other id
 * builds the Room UserDatabase stored as "user_db" from a Context. The one provider is cast
 * according to the id, so it must supply a UserDatabase for id 0 and a Context otherwise. Each
 * call builds a new object.
 */
package di

import android.content.Context
import androidx.room.Room
import com.evreren.transportvn.database.UserDatabase
import datamodule.DatabaseModule
import dagger.internal.Factory
import javax.inject.Provider
import dagger.internal.Preconditions

class UserDatabaseProvider(module: DatabaseModule, userDatabaseProvider: Provider<*>,
                           providerId: Int) : Factory<Any> {
  // Selects which dependency get() builds
  @JvmField val providerId: Int = providerId

  @JvmField val module: DatabaseModule = module

  @JvmField val userDatabaseProvider: Provider<*> = userDatabaseProvider

  override fun get(): Any {
    return when (providerId) {
      0 -> {
        val userDao = (userDatabaseProvider.get() as UserDatabase).favoriteRouteDao()
        Preconditions.checkNotNullFromProvides(userDao)
        userDao
      }
      else -> {
        val context = userDatabaseProvider.get() as Context
        val builder = Room.databaseBuilder(context, UserDatabase::class.java, "user_db")
        // On a schema version change with no migration, the tables are dropped and recreated,
        // which erases saved favourites.
        builder.fallbackToDestructiveMigration()
        // The favourites are counted on the main thread when one is added (RouteObserver).
        builder.allowMainThreadQueries()
        builder.build() as UserDatabase
      }
    }
  }
}
