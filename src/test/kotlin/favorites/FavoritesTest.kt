/*
 * Checks FavoritesViewModel on the sample city. Favourite routes stored in the user database are
 * grouped by station, and each route carries the minutes to its next departures. The groups and
 * the noFavorites flag follow the table when it is cleared. The clock is pinned by shifting the
 * default time zone rather than faking time. Expected minutes are therefore computed from the real
 * clock, once before and once after reading the view model.
 */
package favorites

import android.app.Application
import android.os.Parcel
import app.SampleCity
import app.data.Resource
import app.database.dao.UserDao
import app.latest
import app.routes.CityFavoriteCounter
import com.evreren.transportvn.database.UserDatabase
import datamodule.DatabaseModule
import date.DateUtil
import di.UserDatabaseProvider
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class FavoritesTest {
    private val zone = TimeZone.getDefault()

    // The clock reads 05:mm here: a time zone where it is now between 05:00 and 06:00.
    @Before
    fun setUp() {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The offset brings the local hour to 5. At 10 UTC, (5 - 10 + 36) % 24 - 12 = -5 gives
        // GMT-05:00; at 20 UTC it gives +09. The +36 keeps the sum positive, and the result lies
        // in -12..+11.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format((5 - utcHour + 36) % 24 - 12)))
        SampleCity.runTasks()
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        SampleCity.resetTasks()
    }

    /**
     * Returns the minutes from now to HH:mm today, truncated; with the hour pinned to 5, every
     * arrival listed below is still ahead.
     */
    private fun minutesUntil(time: String): Long {
        val at = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, time.take(2).toInt()); set(Calendar.MINUTE, time.takeLast(2).toInt()); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        return TimeUnit.MILLISECONDS.toMinutes(at.timeInMillis - System.currentTimeMillis())
    }

    @Test
    fun favouritesOfTheCityByStationWithMinutesToTheNextDepartures() {
        val city = SampleCity()
        val userDb = UserDatabaseProvider(DatabaseModule(), Provider { RuntimeEnvironment.getApplication() }, 1).get()
        val userDao = UserDatabaseProvider(DatabaseModule(), Provider { userDb }, 0).get() as UserDao
        // Trams 1 and buses 3A at Horodotska in this city, and a route of another city.
        userDao.insertAdapter.insert(listOf(FavoriteRoute(0, 1, 101, 1012), FavoriteRoute(0, 1, 105, 1052), FavoriteRoute(0, 2, 103, 1032)))
        val startTimes = ServiceFactory(Any(), Provider { city.db.startTimeDao() }, Provider { city.db.settingDao() }, 1).get()
        val counter = CityFavoriteCounter(userDao, city.db.nameOfStationDao(), City(1, "lviv/", 3.0, "Lviv", "Львів", true))
        val viewModel = FavoritesViewModel_Factory(Any(), Provider { city.routes }, Provider { city.stations }, Provider { counter },
            Provider { startTimes }, Provider { city.executors }).get() as FavoritesViewModel

        // Arrivals at Horodotska: the start times plus the minutes up to it (for trams the window
        // of 06-10 on weekdays, of 07-23 on weekends, for buses the stations' own intervals).
        val weekend = DateUtil.isWeekend(Date())
        val arrivals = if (weekend) listOf("08:03", "21:03", "09:42") else listOf("06:06", "07:36", "06:22", "17:52")
        // Minutes only shrink as time passes, so the view model's value, read in between, must lie
        // in after..before for each arrival.
        val before = arrivals.map { minutesUntil(it) }
        val groups = viewModel.sectionsState.latest()!!.data as List<RouteExpandViewModel>
        val after = arrivals.map { minutesUntil(it) }
        assertEquals(listOf("Horodotska"), groups.map { it.label })
        val (tram, bus) = groups[0].items
        assertEquals(listOf("1", "3A"), listOf(tram.routeNumber, bus.routeNumber))
        // On weekends only three arrivals are listed, so take() drops bus.timeTo, which is
        // asserted null instead.
        val minutes = listOf(tram.timeFrom, tram.timeTo, bus.timeFrom, bus.timeTo).take(arrivals.size)
        minutes.forEachIndexed { i, m -> assertTrue("$minutes $before", m!! in after[i]..before[i]) }
        if (weekend) assertEquals(null, bus.timeTo)
        // Rewinding to position 0 lets CREATOR read back what writeToParcel wrote; the round trip
        // must give an equal section.
        val parcel = Parcel.obtain().apply { tram.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals(tram, FavoriteRouteSection.CREATOR.createFromParcel(parcel))
        assertEquals(false, viewModel.noFavorites.latest())

        (userDb as UserDatabase).clearAllTables()
        // Clearing the tables must reach the view model, leaving no sections and noFavorites true.
        assertEquals(emptyList<Any>(), (viewModel.sectionsState.latest() as Resource<*>).data)
        assertEquals(true, viewModel.noFavorites.latest())
    }
}
