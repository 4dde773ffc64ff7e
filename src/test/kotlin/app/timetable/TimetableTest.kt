/*
 * Drives the station and timetable view models over SampleCity's data, reading their LiveData
 * through latest(). The first test binds a route with no station, then checks the station names,
 * their running minutes and the reversed direction. The second test binds route 1 at a station and
 * checks its weekday and weekend departures and notes. It then moves to another station, toggles a
 * favourite while reading the analytics events, and checks which hour row the grid scrolls to.
 * SampleCity.runTasks before each test and resetTasks after it bracket every test.
 */
package app.timetable

import android.app.Application
import app.SampleCity
import app.analytics.Analytics
import app.database.dao.UserDao
import app.latest
import app.routes.CityFavoriteCounter
import app.routes.SettingsRepository
import app.ui.stations.StationRouteViewModel
import com.evreren.transportvn.networking.model.Information
import com.evreren.transportvn.ui.routeview.RouteSection
import com.google.firebase.analytics.FirebaseAnalytics
import datamodule.DatabaseModule
import di.UserDatabaseProvider
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.ServiceFactory
import transit.schedule.City
import transit.schedule.FavoriteRoute

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimetableTest {
    @Before
    fun runTasks() = SampleCity.runTasks()

    @After
    fun resetTasks() = SampleCity.resetTasks()

    /**
     * JUnit makes one instance per test method, so each test gets its own SampleCity.
     */
    private val city = SampleCity()
    /**
     * Its last value, 102, is the route that toggleDirection switches to, as the first test checks
     * through routeSection.
     */
    private val tram1 = RouteSection(101, "1", "Вокзал - Площа Ринок", 1, 102)

    @Test
    fun stationsOfARouteAndOfItsReverse() {
        // The number 2 picks the stations view model from this provider; the Providers hand it the
        // city's routes and stations.
        val viewModel = ServiceFactory(Any(), Provider { city.routes }, Provider { city.stations }, 2).get() as StationRouteViewModel
        // With no station name, the list starts at the route's first stop.
        viewModel.bindRoute(tram1, null)
        val stations = viewModel.stationSections.latest()!!
        assertEquals(listOf("Railway Station", "Horodotska", "Market Square"), stations.map { it.name })
        // Minutes from the selected (first) station.
        assertEquals(listOf(0, 4, 13), stations.map { it.summedInterval })

        // Reversing changes both the station order and the bound route, so routeSection then holds
        // 102.
        viewModel.toggleDirection()
        assertEquals(listOf("Market Square", "Horodotska", "Railway Station"), viewModel.stationSections.latest()!!.map { it.name })
        assertEquals(102, viewModel.routeSection.latest()!!.routeId)
    }

    // The departures of a grid and its notes.
    private fun List<Any>.departures() = filterIsInstance<TimetableRowSection>().flatMap { it.items }.map { "%02d:%02d".format(it.hours, it.minutes) }
    /**
     * Information entries of the note sections come first, then plain strings, wherever they sit
     * in the list; order is kept only within each kind.
     */
    private fun List<Any>.notes() = filterIsInstance<InformationSection>().map { it.information } + filterIsInstance<String>()

    @Test
    fun departuresAtAStationAreTheStartTimesShiftedByItsIntervalsAndAFavouriteIsAddedAndRemoved() {
        // Number 1 opens the user database for the Robolectric application; number 0, given that
        // database, returns its UserDao.
        val userDb = UserDatabaseProvider(DatabaseModule(), Provider { RuntimeEnvironment.getApplication() }, 1).get()
        val userDao = UserDatabaseProvider(DatabaseModule(), Provider { userDb }, 0).get() as UserDao
        // One favourite of this city and one of another.
        userDao.insertAdapter.insert(listOf(FavoriteRoute(0, 1, 103, 1032), FavoriteRoute(0, 2, 201, 2011)))
        // Lviv has id 1, so of the two favourites inserted above, only the one with city 1 counts
        // for it.
        val lviv = City(1, "lviv/", 3.0, "Lviv", "Львів", true)
        // Number 1 builds the start-time source from the city's start-time and setting daos; the
        // view model receives it below.
        val startTimes = ServiceFactory(Any(), Provider { city.db.startTimeDao() }, Provider { city.db.settingDao() }, 1).get()
        val viewModel = TimetableViewModelProvider(Any(), Provider { city.routes }, Provider { startTimes }, Provider { city.stations },
            Provider { SettingsRepository(city.db.settingDao()) }, Provider { CityFavoriteCounter(userDao, city.db.nameOfStationDao(), lviv) },
            Provider { Analytics() }).get()

        // Binding at Horodotska shifts every start time by the intervals summed up to that
        // station.
        viewModel.bindRoute(tram1, "Horodotska")
        // Weekdays: 06:00 and 07:30 in the 06-10 window (+0+6 min), 22:10 outside it (+0+4 min).
        val weekday = viewModel.weekdayTimetable.latest()!!
        assertEquals(listOf("06:06", "07:36", "22:14"), weekday.departures())
        assertEquals(listOf(Information.STAR, Information.IN_DEPOT, "Departures may differ by up to 5 minutes", "Departures from the first stop"), weekday.notes())
        assertEquals("Runs via Horodotska", weekday.filterIsInstance<InformationSection>()[0].showDescription)
        // Weekends: the 07-23 window (+0+3 min).
        assertEquals(listOf("08:03", "21:03"), viewModel.weekendTimetable.latest()!!.departures())

        // Tapping the third station, Market Square, rebinds the grid: 06:00 + 18 gives 06:18 and
        // 22:10 + 13 gives 22:23, the 13 matching its summed interval in the first test.
        StationClickHandler(viewModel).invoke(viewModel.stationSections.value!![2])
        assertEquals(listOf("06:18", "07:48", "22:23"), viewModel.weekdayTimetable.latest()!!.departures())

        // The list is read once, and each toggle is checked through its last entry.
        val events = FirebaseAnalytics.getInstance().events
        assertEquals(false, viewModel.isFavoriteLive.latest())
        viewModel.toggleFavorite()
        assertEquals(true, viewModel.isFavoriteLive.latest())
        // The count is two: the favourite inserted for city 1 plus this route.
        assertEquals("fav_route_added_event" to 2, events.last().let { it.first to it.second!!.getInt("fav_route_count") })
        viewModel.toggleFavorite()
        assertEquals(false, viewModel.isFavoriteLive.latest())
        // Removing brings the count back to 1, and the other city's favourite is never in it.
        assertEquals("fav_route_removed_event" to 1, events.last().let { it.first to it.second!!.getInt("fav_route_count") })

        // The grid scrolls to the first hour with a departure still to come, though one in it has gone.
        val hours = listOf(listOf(true), listOf(true, false), listOf(false)).mapIndexed { i, past ->
            TimetableRowSection(i, 7 + i, past.map { TimetableSection(7 + i, 0, emptyList(), it) })
        }
        // Hour 7 has only past departures, hour 8 has one past and one to come, and hour 9 has
        // only ones to come, so the index is 1.
        assertEquals(1, TimetableViewModel.findCurrentSectionIndex(viewModel, hours))
    }
}
