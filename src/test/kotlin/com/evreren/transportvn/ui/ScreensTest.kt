package com.evreren.transportvn.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.evreren.transportvn.AppTest
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.activity.MainActivity
import com.evreren.transportvn.ui.routeview.RoutesFragment
import com.evreren.transportvn.ui.taxi.TaxiFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The city's screens, on Lviv downloaded from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest : AppTest() {
    private fun startInLviv(): MainActivity {
        app.hostDao.insert(listOf(city(1, "lviv", "Lviv")))
        return start().also { activity ->
            waitFor("routes") { activity.destination() == R.id.routesFragment && "Вокзал - Площа Ринок" in activity.screen().view!!.texts() }
        }
    }

    private fun MainActivity.open(destination: Int, what: String, list: () -> RecyclerView): RecyclerView {
        waitFor(what) { destination() == destination && what in list().texts() }
        return list()
    }

    @Test
    fun theRoutesMenuOpensTheTaxisWhoseNumberOpensTheDialerAndTheFavourites() {
        val activity = startInLviv()
        shadowOf(activity).clickMenuItem(R.id.taxi_item)
        val taxis = activity.open(R.id.taxiFragment, "City Cab") { (activity.screen() as TaxiFragment).binding!!.taxiRv }
        taxis.row("City Cab").performClick()
        waitFor("its number") { "0 800 000 222" in taxis.texts() }
        taxis.row("0 800 000 222").performClick()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0 800 000 222", dial.data.toString())

        activity.onBackPressed()
        waitFor("routes") { activity.destination() == R.id.routesFragment }
        shadowOf(activity).clickMenuItem(R.id.favorites_item)
        waitFor("favourites") { activity.destination() == R.id.favoriteRoutesFragment }
    }

    @Test
    fun aRouteOpensItsStationsAndAStationItsTimetable() {
        val activity = startInLviv()
        (activity.screen() as RoutesFragment).binding.routeList.row("Вокзал - Площа Ринок").performClick()
        val stations = activity.open(R.id.stationsFragment, "Horodotska") { activity.screen().view!!.findViewById<RecyclerView>(R.id.stationsRv)!! }
        stations.row("Horodotska").performClick()
        waitFor("the timetable at Horodotska") {
            activity.destination() == R.id.timetablePagerFragment && "Horodotska" in activity.screen().view!!.texts()
        }
    }

    @Test
    fun aboutUsShowsTheCitysAboutText() {
        val activity = startInLviv()
        activity.findViewById<RecyclerView>(R.id.menuRv)!!.row("About us").performClick()
        waitFor("the about text") {
            activity.destination() == R.id.aboutUsFragment &&
                activity.screen().view!!.texts().any { it.startsWith("Lviv city transport timetable.") }
        }
    }
}
