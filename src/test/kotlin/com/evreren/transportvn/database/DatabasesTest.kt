/*
 * Exercises the host, user and per-city Room databases through their providers and daos under
 * Robolectric. Before each test, the arch task executor runs every task on the calling thread, so
 * Room's LiveData deliver their results as soon as values() starts observing; after each test, the
 * default executor returns. The number given to each provider picks what get() returns: the
 * database, one of its daos, or a LiveData. appDao builds a city database on "1.db" each call, so
 * daos from separate calls within a test share that file.
 */
package com.evreren.transportvn.database

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.database.dao.HostDao
import app.database.dao.StationIntervalsDao
import app.database.dao.TaxiDao
import app.database.dao.NameOfStationDao
import app.database.dao.IntervalsDao
import app.database.dao.StartTimeDao
import app.database.dao.SettingsDao
import app.database.dao.RouteDao
import app.database.dao.UserDao
import app.routes.CityFavoriteCounter
import datamodule.DatabaseModule
import di.DaoProvider
import di.HostDatabaseProvider
import di.UserDatabaseProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import transit.schedule.City
import transit.schedule.FavoriteRoute
import transit.schedule.RouteItem
import transit.schedule.RouteStop
import transit.schedule.Setting
import transit.schedule.StartTime
import transit.schedule.RouteInterval
import transit.schedule.StationInfo
import transit.schedule.StationInterval
import transit.schedule.Taxi
import java.lang.reflect.Proxy
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabasesTest {
    private val module = DatabaseModule()
    private val lviv = City(1, "127.0.0.1:8080/lviv/", 3.0, "Lviv", "Львів", false)
    private val kyiv = City(2, "127.0.0.1:8080/kyiv/", 5.0, "Kyiv", "Київ", false)

    // Room's queries and LiveData run at once on the test thread.
    @Before
    fun runTasksAtOnce() = ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
        // Disk work runs inline, so inserts and queries finish before the call returns.
        override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        override fun postToMainThread(runnable: Runnable) = runnable.run()
        // Reporting the main thread lets LiveData take values set from the test thread.
        override fun isMainThread() = true
    })

    @After
    fun resetTasks() = ArchTaskExecutor.getInstance().setDelegate(null)

    /**
     * Collects every value observed; with the inline executor, Room's query runs as observing
     * starts, so its result is already in the list on return.
     */
    private fun <T> LiveData<T>.values(): List<T?> = mutableListOf<T?>().also { list -> observeForever { list.add(it) } }

    @Suppress("UNCHECKED_CAST")
    private fun <T> LiveData<*>.last() = values().last() as T

    private fun appDao(id: Int): Any {
        // As di/MultiProvider builds a city's database.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "1.db")
            .fallbackToDestructiveMigration().allowMainThreadQueries().build()
        // The number picks which dao DaoProvider returns from that database.
        return DaoProvider(module, Provider { db }, id).get()
    }

    @Test
    fun hostDatabaseKeepsTheSelectedHost() {
        val db = HostDatabaseProvider(module, Provider { RuntimeEnvironment.getApplication() }, 1).get()
        val dao = HostDatabaseProvider(module, Provider { db }, 0).get() as HostDao
        dao.insert(listOf(lviv, kyiv))
        // Both cities were inserted unselected, so no host is selected.
        assertNull(dao.getSelectedHost())
        @Suppress("UNCHECKED_CAST")
        val selected = (HostDatabaseProvider(module, Provider { db }, 2).get() as LiveData<City?>).values()

        // The update marks Kyiv selected, which the LiveData then emits.
        dao.update(listOf(lviv, kyiv.copy(isSelected = true)))

        assertEquals(kyiv.copy(isSelected = true), dao.getSelectedHost())
        // distinct() allows the LiveData to emit the same value more than once.
        assertEquals(listOf(null, kyiv.copy(isSelected = true)), selected.distinct())
        assertEquals(listOf(lviv, kyiv.copy(isSelected = true)), dao.loadAll().values().last())
    }

    @Test
    fun userDatabaseCountsTheFavouritesOfACity() {
        val db = UserDatabaseProvider(module, Provider { RuntimeEnvironment.getApplication() }, 1).get()
        val dao = UserDatabaseProvider(module, Provider { db }, 0).get() as UserDao
        dao.insertAdapter.insert(listOf(FavoriteRoute(0, 1, 10, 100), FavoriteRoute(0, 1, 11, 110), FavoriteRoute(0, 2, 10, 100)))
        // A proxy dao whose every method returns null; this test only asks the counter to count.
        val stations = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NameOfStationDao::class.java)) { _, _, _ -> null } as NameOfStationDao
        val counter = CityFavoriteCounter(dao, stations, lviv)
        // Two of the three favourites belong to city 1.
        assertEquals(2L, counter.countFavorites())

        // The first inserted row holds id 1, so deleting by that id removes one of Lviv's two.
        dao.deleteAdapter.handle(FavoriteRoute(1, 1, 10, 100))

        assertEquals(1L, counter.countFavorites())
        // Kyiv keeps its one favourite; the delete never touched it.
        assertEquals(1L, CityFavoriteCounter(dao, stations, kyiv).countFavorites())
    }

    @Test
    fun appDatabaseListsRoutesByTypeAndStationsInOrder() {
        // Number 2 is the route dao, and number 1 further down is the station dao.
        val routes = appDao(2) as RouteDao
        routes.insert(listOf(
            RouteItem(1, "Rynok - Park", "Market - Park", "10", 1, 10, 2, true),
            RouteItem(2, "Park - Rynok", "Park - Market", "10", 1, 10, 1, true),
            RouteItem(3, "Vokzal - Sykhiv", "Station - Sykhiv", "9", 3, 9, null, true)))
        val stations = appDao(1) as NameOfStationDao
        stations.insert(listOf(StationInfo(12, 1, "Park", 2, "00:04:00"), StationInfo(11, 1, "Rynok", 1, "00:00:00"),
            StationInfo(21, 2, "Park", 1, "00:00:00")))

        // Each route type appears once: routes 1 and 2 share type 1.
        assertEquals(listOf(1, 3), routes.loadAll().last<List<Int>>())
        // One route per type and number, "9" before "10".
        assertEquals(listOf(3, 1), routes.loadLatest().last<List<RouteItem>>().map { it.routeId })
        // Stations come back by their order value, not insert order: Rynok (1) before Park (2).
        assertEquals(listOf("Rynok", "Park"), stations.loadByIds(1).last<List<StationInfo>>().map { it.name })
        // Park lies on routes 1 and 2, so both come back.
        assertEquals(listOf(1, 2), stations.loadByName("Park").last<List<RouteItem>>().map { it.routeId })
        // Inserting replaces the table.
        routes.insert(listOf(RouteItem(3, "Vokzal - Sykhiv", "Station - Sykhiv", "9", 3, 9, null, true)))
        // Only route 3 remains after the second insert.
        assertEquals(listOf(3), routes.loadAll().last<List<Int>>())
    }

    @Test
    fun startTimesFollowWeekendAndWinterTable() {
        val times = appDao(4) as StartTimeDao
        // The id doubles as the hour, so time(3, ...) has "03:00:00".
        fun time(id: Int, route: Int, weekend: Boolean, winter: Boolean) =
            StartTime(id, route, "0$id:00:00", weekend, id, winter, false, 0, 0, 0)
        times.insert(listOf(time(3, 1, false, false), time(1, 1, false, false), time(2, 1, true, false),
            time(4, 1, false, true), time(5, 2, false, false)))

        // Only route 1 is asked for; weekend and winter are passed as 0 or 1.
        fun spans(weekend: Int, winter: Int) = times.loadByIdsRange(intArrayOf(1), weekend, winter).last<List<StartTime>>().map { it.timeSpan }
        // Route 1's plain rows in time order, 01 before 03; route 2's row is never included.
        assertEquals(listOf("01:00:00", "03:00:00"), spans(0, 0))
        assertEquals(listOf("02:00:00"), spans(1, 0))
        // The winter table holds only row 4.
        assertEquals(listOf("04:00:00"), spans(0, 1))
    }

    @Test
    fun appDatabaseKeepsIntervalsSettingsAndTaxis() {
        (appDao(0) as IntervalsDao).insert(listOf(RouteInterval(7, 1, "07:00:00", "09:00:00", false)))
        (appDao(5) as StationIntervalsDao).insert(listOf(StationInterval(70, 7, 12, "00:06:00")))
        (appDao(3) as SettingsDao).insert(listOf(Setting(true, null, null, null, null, "Lviv", "About", null, 5, null, null, null, null, null, null, null)))
        // Number 6 is the taxi dao; a taxi's list of phone numbers goes into the database and
        // back.
        val taxis = appDao(6) as TaxiDao
        taxis.insert(listOf(Taxi("Taxi 1", listOf("0321", "0322"))))

        val intervals = appDao(0) as IntervalsDao
        assertEquals(listOf(RouteInterval(7, 1, "07:00:00", "09:00:00", false)), intervals.getListById(1))
        // The join pairs interval 7 with its station interval, station 12 at six minutes.
        assertEquals(listOf(RouteStop(7, 1, "07:00:00", "09:00:00", false, 12, "00:06:00")), intervals.loadWithStationsByIds(1).last<List<RouteStop>>())
        assertEquals(listOf(StationInterval(70, 7, 12, "00:06:00")), (appDao(5) as StationIntervalsDao).loadByIntervalId(7))
        // The single inserted settings row gives back its about text.
        assertEquals("About", (appDao(3) as SettingsDao).settings.about)
        assertEquals(listOf(Taxi("Taxi 1", listOf("0321", "0322"))), taxis.loadAll().last<List<Taxi>>())
    }
}
