/*
 * Builds seven kinds of objects from three injected providers. The id decides what each provider
 * must supply: id 0 gives the per-city AppDatabase, ids 1 and 2 give Retrofit APIs, id 3 gives a
 * favourites counter, ids 4 and 5 give view models, and any other id gives a ScreenTracker. Each
 * branch casts the provider values to the types it expects, so the wiring must match providerId.
 * Nothing is cached, and each get() builds a new instance.
 */
package di

import app.analytics.Analytics
import app.analytics.FragmentNameMap
import analytics.ScreenTracker
import android.content.Context
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.networking.HostApi
import api.ResultCallAdapterFactory
import app.networking.TransitApi
import retrofit2.Converter
import retrofit2.Retrofit.Builder
import androidx.room.Room
import com.evreren.transportvn.database.AppDatabase
import app.common.HostType
import app.database.dao.UserDao
import dagger.internal.Factory
import okhttp3.OkHttpClient
import java.io.File
import java.util.Objects
import json.ResultFutureHolder
import main.MainViewModel
import transit.schedule.City
import app.navigation.NavViewModel
import prefs.SettingsPrefs
import javax.inject.Provider
import app.routes.CityFavoriteCounter
import app.routes.HostRepository
import dagger.internal.Preconditions

class MultiProvider(
  module: Any,
  firstProvider: Provider<*>,
  secondProvider: Provider<*>,
  thirdProvider: Provider<*>,
  providerId: Int
) : Factory<Any> {
  // Selects which dependency get() builds
  @JvmField val providerId: Int = providerId

  @JvmField val module: Any = module

  @JvmField val firstProvider: Provider<*> = firstProvider

  @JvmField val secondProvider: Provider<*> = secondProvider

  @JvmField val thirdProvider: Provider<*> = thirdProvider

  @Suppress("UNCHECKED_CAST")
  override fun get(): Any {
    return when (providerId) {
      0 -> {
        val context = firstProvider.get() as Context
        val host = secondProvider.get() as City
        val prefs = thirdProvider.get() as SettingsPrefs
        val savedVersion = prefs.appVersion
        // Database files are deleted when the stored version is older than 80
        if ((savedVersion ?: 80) < 80) {
          for (type in HostType.values()) {
            File(context.getDatabasePath(type.fileName).path).delete()
            // The result of delete() is ignored, so files that don't exist don't stop the loop.
            File(Environment.getExternalStorageDirectory().toString() + "/Rozklad/" + type.fileName).delete()
          }
        }
        // This is written before the database is built; because 104 is not below 80, later calls
        // skip the deletion.
        prefs.appVersion = 104
        // The file name comes from the city id, so each city keeps its own database file.
        val builder = Room.databaseBuilder(context, AppDatabase::class.java, "${host.id}.db")
        builder.fallbackToDestructiveMigration()
        // TimetableViewModel reads the city's settings on the main thread.
        builder.allowMainThreadQueries()
        builder.build() as AppDatabase
      }
      1 -> {
        val converterFactory = firstProvider.get() as Converter.Factory
        val httpClient = secondProvider.get() as OkHttpClient
        val baseUrl = thirdProvider.get() as String
        val builder = Builder()
        // Retrofit parses the string here and throws IllegalArgumentException if it isn't a valid
        // URL or if a URL with a path doesn't end in "/".
        builder.baseUrl(baseUrl)
        Objects.requireNonNull(httpClient, "client == null")
        builder.client(httpClient)
        // The builder returns its own lists, so adding to them registers the converter and the
        // ResultCallAdapterFactory, the same as the add methods would.
        val converterFactories = builder.converterFactories() as MutableList<Any>
        Objects.requireNonNull(converterFactory, "factory == null")
        converterFactories.add(converterFactory)
        (builder.callAdapterFactories() as MutableList<Any>).add(ResultCallAdapterFactory())
        val hostApi = builder.build().create(HostApi::class.java) as HostApi
        Preconditions.checkNotNullFromProvides(hostApi)
        hostApi
      }
      2 -> {
        val converterFactory = firstProvider.get() as Converter.Factory
        val httpClient = secondProvider.get() as OkHttpClient
        val host = thirdProvider.get() as City
        val builder = Builder()
        val hasHttp = host.url.startsWith("http://")
        val url = host.url
        // Hosts without a scheme are reached over plain http
        builder.baseUrl(if (!hasHttp && !url.startsWith("https://")) "http://" + url else url)
        Objects.requireNonNull(httpClient, "client == null")
        builder.client(httpClient)
        val converterFactories = builder.converterFactories() as MutableList<Any>
        Objects.requireNonNull(converterFactory, "factory == null")
        converterFactories.add(converterFactory)
        (builder.callAdapterFactories() as MutableList<Any>).add(ResultCallAdapterFactory())
        val transitApi = builder.build().create(TransitApi::class.java) as TransitApi
        Preconditions.checkNotNullFromProvides(transitApi)
        transitApi
      }
      3 -> {
        val appDatabase = firstProvider.get() as AppDatabase
        val userDao = secondProvider.get() as UserDao
        val city = thirdProvider.get() as City
        // Station names come from the city's AppDatabase, and favourites come from the user DAO.
        CityFavoriteCounter(userDao, appDatabase.nameOfStationDao(), city)
      }
      4 -> createViewModel()
      5 -> createViewModel()
      else -> ScreenTracker(firstProvider.get() as Context, secondProvider.get() as Analytics, thirdProvider.get() as FragmentNameMap)
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun createViewModel(): ViewModel {
    return when (providerId) {
      4 -> MainViewModel(firstProvider.get() as LiveData<City>, secondProvider.get() as SettingsPrefs, thirdProvider.get() as ResultFutureHolder)
      else -> NavViewModel(firstProvider.get() as HostRepository, secondProvider.get() as SettingsPrefs, thirdProvider.get() as Analytics)
    }
  }
}
