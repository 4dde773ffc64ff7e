/*
 * Drives the drawer's NavViewModel against a local CityServer and a Robolectric host database,
 * both wired through the app's own providers. viewModel(baseUrl) builds a HostApi with Retrofit,
 * then a HostRepository with inline executors and the shared prefs. Network answers arrive on
 * other threads, so await observes a LiveData and idles the main looper until a condition holds.
 * The tests cover loading cities while keeping the stored selection, connectivity errors, the
 * update check against the server's version, and the compact-mode setting, which reaches a
 * RouteViewModel2 through the same SettingsPrefs.
 */
package app.navigation

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import api.ResultCallAdapterFactory
import app.SampleCity
import app.analytics.Analytics
import app.common.AppExecutors
import app.data.Resource
import app.data.ResourceStatus
import app.database.dao.HostDao
import app.module.NetworkModule
import app.networking.HostApi
import app.networking.NetworkConfigProvider
import app.networking.ServiceProvider
import app.routes.HostRepository
import app.routes.RepositoryProvider
import app.routeview.RouteViewModel2
import cityserver.CityServer
import com.evreren.transportvn.networking.NetworkConnectionException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import datamodule.DatabaseModule
import di.HostDatabaseProvider
import java.net.ServerSocket
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.SettingsPrefs
import retrofit2.Converter
import retrofit2.Retrofit
import transit.schedule.City

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavTest {
    /**
     * Port 0 lets the system pick a free port; baseUrl() then gives the address the tests use.
     */
    private val server = CityServer.start(0)
    private val prefs = SettingsPrefs(RuntimeEnvironment.getApplication(), Gson(), Analytics())
    /**
     * The result of the inner provider, kind 1, is fed to the outer one, kind 0, and the outer
     * one's result is cast to HostDao.
     */
    private val hostDao = HostDatabaseProvider(DatabaseModule(), Provider {
        HostDatabaseProvider(DatabaseModule(), Provider { RuntimeEnvironment.getApplication() }, 1).get()
    }, 0).get() as HostDao

    @After
    fun stopServer() = server.stop()

    // HostApi as di/MultiProvider kind 1 builds it, and the drawer's view model on it.
    private fun viewModel(baseUrl: String): NavViewModel {
        val gson = ServiceProvider(0, Any()).get() as Gson
        val api = Retrofit.Builder().baseUrl(baseUrl).client(ServiceProvider(1, Any()).get() as OkHttpClient)
            .addConverterFactory(NetworkConfigProvider(NetworkModule(), Provider { gson }, 1).get() as Converter.Factory)
            .addCallAdapterFactory(ResultCallAdapterFactory()).build().create(HostApi::class.java)
        val executors = AppExecutors(Runnable::run, Runnable::run, Runnable::run)
        val repository = RepositoryProvider(Any(), Provider { executors }, Provider { api }, Provider { hostDao }, Provider { prefs }, 0).get()
        return NavViewModel(repository as HostRepository, prefs, Analytics())
    }

    private fun <T> LiveData<T>.await(done: (T?) -> Boolean): T? {
        observeForever {}
        // There are up to 500 tries about 10 ms apart, so a condition that never holds fails after
        // roughly five seconds, with the last value in the message.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("no answer: $value")
    }

    /**
     * A null resource or null data gives an empty list. Only CitySection rows count, each as a
     * pair of name and selection.
     */
    private fun Resource<*>?.cities() = (this?.data as List<*>?).orEmpty().filterIsInstance<CitySection>().map { it.cityName to it.isSelected }

    @Test
    fun citiesOfTheServerAreStoredWithTheStoredSelectionAndAnUnreachableServerIsAConnectivityError() {
        // Binding port 0 and closing it at once gives a port with no listener, so a connection
        // there fails.
        val closedPort = ServerSocket(0).use { it.localPort }
        val offline = viewModel("http://127.0.0.1:$closedPort/").apply { observeCities() }
        val error = offline.sections.await { it?.status == ResourceStatus.ERROR }!!
        assertTrue(error.exception is NetworkConnectionException)

        // The stored Rivne row is selected but has a bare path and version 1.0. The assertions
        // below show that the server's list replaces url and version while the selection stays.
        hostDao.insert(listOf(City(2, "rivne/", 1.0, "Rivne", "Рівне", true)))
        val viewModel = viewModel(server.baseUrl()).apply { observeCities() }
        // Waits for both server cities, because earlier emissions may hold fewer.
        val sections = viewModel.sections.await { it.cities().size == 2 }!!
        assertEquals(listOf("Lviv" to false, "Rivne" to true), sections.cities())
        assertEquals(City(2, server.baseUrl() + "rivne/", 5.0, "Rivne", "Рівне", true), hostDao.getSelectedHost())
        // The selected city's English name is recorded as the default_city user property.
        assertEquals("Rivne", FirebaseAnalytics.getInstance().userProperties["default_city"])
    }

    @Test
    fun checkForUpdateComparesTheServersVersionOfTheSelectedCityWithTheStoredOne() {
        val viewModel = viewModel(server.baseUrl()).apply { observeCities() }
        // Both cities are stored before any check, so each check has stored versions to compare
        // with.
        viewModel.citiesResource.await { (it?.data as List<*>?)?.size == 2 }
        // As the drawer's "check for update" item does: each check's first answer, then it stops.
        fun check(): Any? {
            val result = MediatorLiveData<Resource<*>>()
            result.value = Resource(ResourceStatus.LOADING, null, null)
            val handler = RemoteCitiesHandler(3, result, viewModel.cityRepository)
            // The hosts request's answers pass through the handler into result, and result then
            // becomes a source of dbUpdateResult.
            result.addSource(viewModel.cityRepository.hostsClient.getHosts()) { handler(it) }
            viewModel.dbUpdateResult.addSource(result, ViewModelAction(2, viewModel))
            val answers = mutableListOf<Resource<*>>()
            val observer = Observer<Resource<*>> { answers.add(it) }
            viewModel.dbUpdateResult.observeForever(observer)
            repeat(500) {
                // Each pass scans what was observed, and the first answer that isn't LOADING ends
                // the check. Removing the observer keeps the next check's answers separate.
                answers.firstOrNull { it.status != ResourceStatus.LOADING }?.let {
                    viewModel.dbUpdateResult.removeObserver(observer)
                    return it.data
                }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            throw AssertionError("no answer")
        }
        // With stored and server versions still the same, the check answers false.
        assertEquals(false, check())
        // Once the server gives city 1 version 4.0, the next check answers true.
        server.setVersion(1, 4.0)
        assertEquals(true, check())
    }

    @Test
    fun compactModeIsStoredTrackedAndReachesTheRoutesList() {
        // Room and LiveData tasks must run inline before SampleCity builds its database;
        // resetTasks at the end undoes this global change.
        SampleCity.runTasks()
        val city = SampleCity()
        // The routes list shares prefs with the drawer, and that shared object is how the grid
        // choice reaches it.
        val routes = RouteViewModel2(city.routes, city.stations, MediatorLiveData<City>(), prefs)
        val viewModel = viewModel(server.baseUrl())
        viewModel.sections.observeForever {}
        // One write to compactMode is stored as the grid preference, tracked as GRID, and seen by
        // the routes list.
        viewModel.compactMode.value = true
        assertEquals(true, prefs.isGridPref)
        assertEquals("GRID", FirebaseAnalytics.getInstance().userProperties["selected_main_view_mode"])
        assertEquals(true, routes.isGridLiveData.await { it == true })
        SampleCity.resetTasks()
    }
}
