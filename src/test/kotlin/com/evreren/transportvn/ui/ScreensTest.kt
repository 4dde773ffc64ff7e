/*
 * Runs MainActivity's screens on Lviv, served by the city server that AppTest starts. startInLviv
 * stores the city, starts the activity, and waits until the downloads finish and the routes screen
 * lists a route. Each test then drives screens with clicks and back presses, using waitFor until
 * each destination or text shows before reading it. Before each test, the default time zone moves
 * so the local clock reads 05; after it, the zone is restored. Analytics events are read from the
 * shared FirebaseAnalytics instance.
 */
package com.evreren.transportvn.ui

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.databinding.AbstractTimetablePagerBinding
import app.databinding.StationsListBinding
import app.timetable.TimetablePagerFragmentArgs
import com.evreren.transportvn.AppTest
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.activity.MainActivity
import com.evreren.transportvn.ui.favorites.FavoriteRoutesFragment
import com.evreren.transportvn.ui.routeview.RoutesFragment
import com.evreren.transportvn.ui.stations.StationsFragment
import com.evreren.transportvn.ui.taxi.TaxiFragment
import com.evreren.transportvn.ui.timetable.TimetableGridFragment
import com.evreren.transportvn.ui.timetable.TimetableWeekdayFragment
import com.evreren.transportvn.ui.timetable.TimetableWeekendFragment
import com.evreren.transportvn.worker.DbDownloaderWorker
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The city's screens, on Lviv downloaded from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest : AppTest() {
    private fun startInLviv(): MainActivity {
        // Lviv is stored before the activity starts, so the app starts on it.
        app.hostDao.insert(listOf(city(1, "lviv", "Lviv")))
        val downloads = WorkManager.getInstance(app)
        return start().also { activity ->
            // The city's download (and the periodic one, when it runs) ends in DOWNLOAD_CITY,
            // which opens the routes screen anew: the test starts after that.
            waitFor("the downloads") {
                // Waits until some DbDownloaderWorker has succeeded and none is still running.
                downloads.getWorkInfosByTag(DbDownloaderWorker::class.java.name).get().map { it.state }
                    .let { WorkInfo.State.SUCCEEDED in it && WorkInfo.State.RUNNING !in it }
            }
            // The destination alone holds both before and after the reopen, so the route name
            // shows that the list is filled.
            waitFor("routes") { activity.destination() == R.id.routesFragment && "Вокзал - Площа Ринок" in activity.screen().view!!.texts() }
        }
    }

    /**
     * list is a lambda so each check reads the list of whatever screen is current; the list is
     * read again after the wait.
     */
    private fun MainActivity.open(destination: Int, what: String, list: () -> RecyclerView): RecyclerView {
        waitFor(what) { destination() == destination && what in list().texts() }
        return list()
    }

    private fun MainActivity.routes() = (screen() as RoutesFragment).binding

    /**
     * Taps the route's row, then waits for the stations screen showing the station.
     */
    private fun MainActivity.stations(route: String, station: String) {
        routes().routeList.row(route).performClick()
        open(R.id.stationsFragment, station) { screen().view!!.findViewById(R.id.stationsRv)!! }
    }

    private fun MainActivity.stationList() = screen().view!!.findViewById<RecyclerView>(R.id.stationsRv)!!

    /** Opens the station's timetable from the stations screen. */
    private fun MainActivity.timetable(station: String) {
        stationList().row(station).performClick()
        // The station name among the pager's texts shows that its view is bound.
        waitFor("the timetable at $station") { destination() == R.id.timetablePagerFragment && station in screen().view!!.texts() }
    }

    private fun MainActivity.pager() = DataBindingUtil.getBinding<AbstractTimetablePagerBinding>(screen().view!!)!!

    /** What the weekday or weekend page shows, once its grid is there. */
    private fun MainActivity.page(type: Class<out TimetableGridFragment>, what: String): List<String> {
        // The page is found by class among the pager's child fragments; until it exists, the texts
        // are empty.
        fun texts() = screen().childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view?.texts().orEmpty()
        waitFor(what) { what in texts() }
        return texts()
    }

    private val analytics = FirebaseAnalytics.getInstance()
    /**
     * Captured when the test instance is built, before earlyMorning changes it.
     */
    private val zone = TimeZone.getDefault()

    // The clock reads 05:mm (a time zone where it is so now), before the day's first departures,
    // so the grids show every row.
    @Before
    fun earlyMorning() {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // The offset is 5 minus the UTC hour, folded into -12..11; the +36 keeps the remainder
        // positive. At 14 UTC: (5 - 14 + 36) % 24 - 12 = -9, giving "GMT-09:00", where it is 05.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format((5 - utcHour + 36) % 24 - 12)))
    }

    @After
    fun resetZone() = TimeZone.setDefault(zone)

    @Test
    fun theRoutesMenuOpensTheTaxisWhoseNumberOpensTheDialerAndIsLogged() {
        val activity = startInLviv()
        // Startup events are cleared, so the screen_view found next is the taxi screen's.
        analytics.events.clear()
        shadowOf(activity).clickMenuItem(R.id.taxi_item)
        val taxis = activity.open(R.id.taxiFragment, "City Cab") { (activity.screen() as TaxiFragment).binding!!.taxiRv }
        assertEquals("TaxiFragment", analytics.events.last { it.first == "screen_view" }.second!!.getString("screen_class"))
        taxis.row("City Cab").performClick()
        // Tapping the taxi adds its number to the list.
        waitFor("its number") { "0 800 000 222" in taxis.texts() }
        taxis.row("0 800 000 222").performClick()
        // The dial intent is the next activity started through the application.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0 800 000 222", dial.data.toString())
        assertEquals("taxi_call_event" to "City Cab", analytics.events.last().let { it.first to it.second!!.getString("taxi_name") })
    }

    @Test
    fun aStationsTimetableHasItsWeekdayAndWeekendTimesAndAsAFavouriteOpensAgainFromTheFavouritesTillRemoved() {
        val activity = startInLviv()
        activity.stations("Вокзал - Площа Ринок", "Horodotska")
        activity.timetable("Horodotska")
        // Hours, then minutes (start times + 6 min in the 06-10 window, else + 4), with their notes.
        val weekday = activity.page(TimetableWeekdayFragment::class.java, "36*")
        // Read as 06:06, 07:36 and 22:14, each hour followed by its minute.
        assertEquals(listOf("6", " 6", "7", "36*", "22", "14"), weekday.take(6))
        assertTrue("– Runs via Horodotska" in weekday)
        // Weekends: + 3 min in the 07-23 window.
        val weekend = activity.page(TimetableWeekendFragment::class.java, "21")
        // 08:03 and 21:03, then a note row whose marker reads "00".
        assertEquals(listOf("8", " 3", "21", " 3", "00", "– Goes to the depot"), weekend.take(6))

        // Marks the favourite; the two back presses go from the timetable past the stations screen
        // to the routes.
        activity.pager().favoriteButton.performClick()
        activity.onBackPressed()
        activity.onBackPressed()
        waitFor("routes") { activity.destination() == R.id.routesFragment }
        shadowOf(activity).clickMenuItem(R.id.favorites_item)
        val favourites = activity.open(R.id.favoriteRoutesFragment, "Horodotska") { (activity.screen() as FavoriteRoutesFragment).binding.recyclerView }
        // Tapping the favourite's station shows its route in the list.
        favourites.row("Horodotska").performClick()
        waitFor("its route") { "Вокзал - Площа Ринок" in favourites.texts() }
        val favouritesScreen = activity.screen() as FavoriteRoutesFragment
        favourites.row("Вокзал - Площа Ринок").performClick()
        waitFor("the timetable") { activity.destination() == R.id.timetablePagerFragment }
        // The favourites' view is gone, and so are its observers (a new view adds its own).
        assertFalse(favouritesScreen.viewModel.sectionsState.hasObservers())
        val args = TimetablePagerFragmentArgs.fromBundle(activity.screen().arguments!!)
        // The timetable opens with the stored route 101 and station.
        assertEquals(101 to "Horodotska", args.route.routeId to args.nameOfStation)
        // Removed again there, it leaves the favourites empty.
        waitFor("a favourite") { activity.pager().viewModel!!.isFavoriteLive.value == true }
        activity.pager().favoriteButton.performClick()
        activity.onBackPressed()
        // Back on the favourites, the list now shows the no-favorites text.
        waitFor("no favourites") { app.getString(R.string.no_favorites) in activity.screen().view!!.texts() }
    }

    @Test
    fun theReverseDirectionListsItsStationsAndADayWithoutTimesShowsTheEmptyText() {
        val activity = startInLviv()
        activity.stations("Університет - Аеропорт", "University")
        val names = listOf("University", "Market Square", "Airport")
        // Only the three named stations are compared, in their list order.
        assertEquals(names, activity.stationList().texts().filter { it in names })
        // The stations toolbar's reverse button switches to the reverse route.
        DataBindingUtil.getBinding<StationsListBinding>(activity.screen().view!!)!!.toolbarBinding.reverseButton.performClick()
        waitFor("the reverse route's stations") {
            "Аеропорт - Університет" in activity.screen().view!!.texts() && activity.stationList().texts().filter { it in names } == names.reversed()
        }
        val stationsScreen = activity.screen() as StationsFragment
        activity.timetable("Market Square")
        // The stations' view is gone, and so are its observers (a new view adds its own).
        assertFalse(stationsScreen.viewModel.stationSections.hasObservers() || stationsScreen.viewModel.routeSection.hasObservers())
        // On the reverse route at Market Square, the weekday departures read 06:44 and 13:14.
        assertEquals(listOf("6", "44", "13", "14"), activity.page(TimetableWeekdayFragment::class.java, "44").take(4))
        val empty = app.getString(R.string.timetable_empty)
        // The weekend page shows only the empty text.
        assertEquals(listOf(empty), activity.page(TimetableWeekendFragment::class.java, empty))
    }

    @Test
    fun theTypeBarFiltersTheRoutesAndATypedStationIsListedAndTappedForItsRoutesBackClearsTheSearchThenLeaves() {
        val activity = startInLviv()
        val routes = activity.routes()
        // The bar's buttons: trams, trolleybuses, buses.
        routes.transportTypeBar.getChildAt(1).performClick()
        waitFor("no trolleybuses") { "Університет - Аеропорт" !in routes.routeList.texts() && "Сихів - Центр" in routes.routeList.texts() }
        routes.transportTypeBar.getChildAt(1).performClick()
        waitFor("trolleybuses") { "Університет - Аеропорт" in routes.routeList.texts() }
        // A search matching no route shows the no-routes text.
        routes.searchField.setText("Nowhere")
        waitFor("no routes") { app.getString(R.string.no_routes_for_search) in routes.root.texts() }

        // The partial, lower-case "horo" finds Horodotska.
        routes.searchField.setText("horo")
        waitFor("the station") { "Horodotska" in routes.resultList.texts() }
        // Tapping the station puts its name in the search field and lists only its routes.
        routes.resultList.row("Horodotska").performClick()
        waitFor("its routes") { "Сихів - Центр" in routes.routeList.texts() }
        assertEquals("Horodotska", routes.searchField.text.toString())
        assertFalse("Університет - Аеропорт" in routes.routeList.texts())
        // The first back press clears the search and keeps the activity open; the second finishes
        // it.
        activity.onBackPressed()
        assertEquals("", routes.searchField.text.toString())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun contactUsStartsAnEmailChooserAndAboutUsShowsTheCitysAboutText() {
        val activity = startInLviv()
        // The drawer's menu list.
        val menu = activity.findViewById<RecyclerView>(R.id.menuRv)!!
        menu.row("Contact us").performClick()
        val chooser = shadowOf(app).nextStartedActivity
        // The chooser carries the email intent as EXTRA_INTENT.
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SENDTO, "mailto:"), listOf(chooser.action, email.action, email.data.toString()))
        menu.row("About us").performClick()
        // About us navigates to its screen, which shows the city's about text.
        waitFor("the about text") {
            activity.destination() == R.id.aboutUsFragment &&
                activity.screen().view!!.texts().any { it.startsWith("Lviv city transport timetable.") }
        }
    }
}
