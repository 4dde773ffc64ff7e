/*
 * Checks RouteViewModel2's routes list over a SampleCity: grouping by transport type, the filter
 * bar, and station search. Tasks run inline around each test. The view model is built lazily, so
 * SampleCity's database is created only after @Before has set the executor, whereas a plain field
 * would be built before it. shown() flattens the list into header names and route numbers, so each
 * expectation reads as one list.
 */
package app.routeview

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.SampleCity
import app.analytics.Analytics
import app.latest
import app.routes.RepositoryProvider
import com.evreren.transportvn.ui.routeview.RouteSection
import com.google.gson.Gson
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.SettingsPrefs
import transit.schedule.City
import transport.TransportType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoutesTest {
    @Before
    fun runTasks() = SampleCity.runTasks()

    @After
    fun resetTasks() = SampleCity.resetTasks()

    private val viewModel by lazy {
        val city = SampleCity()
        val prefs = SettingsPrefs(RuntimeEnvironment.getApplication(), Gson(), Analytics())
        // The selected host whose English name becomes the list's title.
        val host = MutableLiveData(City(1, "lviv/", 3.0, "Lviv", "Львів", true))
        // RepositoryProvider kind 2 is cast to the routes list view model built over these
        // sources.
        RepositoryProvider(Any(), Provider { city.routes }, Provider { city.stations }, Provider { host }, Provider { prefs }, 2).get() as RouteViewModel2
    }

    // The routes list as shown: the types' names and the routes' numbers.
    private fun shown() = viewModel.routesLiveData.latest()!!.data!!.map { if (it is TransportHeader) it.name else (it as RouteSection).routeNumber }

    @Test
    fun routesAreGroupedByTransportTypeAndTheBarFiltersThem() {
        assertEquals(listOf("TRAM", "1", "TROLLEYBUS", "22", "BUS", "3A"), shown())
        assertEquals("Lviv", viewModel.titleLiveData.latest())

        // All types start out shown; clearing one hides its header and its routes.
        viewModel.updateTransportType(TransportType.TROLLEYBUS, false)
        assertEquals(listOf("TRAM", "1", "BUS", "3A"), shown())
        viewModel.updateTransportType(TransportType.TRAM, false)
        viewModel.updateTransportType(TransportType.BUS, false)
        // With no type chosen, every type shows.
        assertEquals(listOf("TRAM", "1", "TROLLEYBUS", "22", "BUS", "3A"), shown())
        // Choosing one type after all have been cleared shows only that type.
        viewModel.updateTransportType(TransportType.TROLLEYBUS, true)
        assertEquals(listOf("TROLLEYBUS", "22"), shown())
    }

    @Test
    fun searchListsStationsThenTheRoutesThroughTheChosenOne() {
        // Observing status first makes it active, so the plain .value read below sees the search
        // status.
        viewModel.statusLiveData.latest()
        // Part of a name, in another case, lists the matching station names.
        viewModel.setSearchText("horo")
        assertEquals(listOf("Horodotska"), viewModel.stopsLiveData.latest())
        assertEquals(RouteViewModel.Status.SEARCH, viewModel.statusLiveData.value)

        viewModel.setSearchText("Horodotska")
        // An exact station name empties the suggestions and keeps only the routes through that
        // station, so a number appears once for each such route.
        assertEquals(emptyList<String>(), viewModel.stopsLiveData.latest())
        assertEquals(listOf(101, 102, 105, 106), viewModel.filteredRoutes.latest()!!.map { it.routeId }.sorted())
        assertEquals(listOf("TRAM", "1", "1", "BUS", "3A", "3A"), shown())

        // A name that matches no station completes with an empty list.
        viewModel.setSearchText("Nowhere")
        assertEquals(RouteViewModel.Status.COMPLETE, viewModel.statusLiveData.latest())
        assertEquals(emptyList<String>(), shown())

        // Clearing the text goes back to SEARCH with all six rows.
        viewModel.setSearchText("")
        assertEquals(RouteViewModel.Status.SEARCH, viewModel.statusLiveData.latest())
        assertEquals(6, shown().size)
    }
}
