package com.evreren.transportvn.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import cityserver.CityServer
import com.evreren.transportvn.AppTest
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.routeview.RoutesFragment
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {
    private fun MainActivity.menu() = findViewById<RecyclerView>(R.id.menuRv)!!
    private fun MainActivity.routes() = (screen() as RoutesFragment).binding.routeList

    @Test
    fun withNoCityTheEmptyScreenAndTheDrawerListingTheServersCitiesShow() {
        val activity = start()
        assertEquals(R.id.emptyFragment, activity.destination())
        assertTrue(activity.binding!!.drawerLayout.isDrawerOpen(GravityCompat.START))
        waitFor("cities") { activity.menu().texts().containsAll(listOf("Lviv", "Rivne")) }
    }

    @Test
    fun choosingACityStoresItBuildsItsScreensAndShowsItsDownloadedRoutes() {
        val activity = start()
        waitFor("cities") { "Rivne" in activity.menu().texts() }
        activity.menu().row("Rivne").performClick()
        waitFor("routes of Rivne") { activity.destination() == R.id.routesFragment && "Вокзал - Центр" in activity.routes().texts() }
        assertEquals("Rivne", app.hostDao.getSelectedHost()!!.en)
        assertEquals(2, app.cityComponent.cityHolder.city.id)
    }

    @Test
    fun withASelectedCityTheAppStartsOnItsRoutesAndDownloadCityRebuildsThem() {
        app.hostDao.insert(listOf(city(1, "lviv", "Lviv")))
        val activity = start()
        waitFor("routes of Lviv") { activity.destination() == R.id.routesFragment && "Вокзал - Площа Ринок" in activity.routes().texts() }
        val screens = app.cityComponent
        val routes = activity.screen()

        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("DOWNLOAD_CITY"))
        waitFor("routes again") { activity.screen() !== routes && "Вокзал - Площа Ринок" in activity.routes().texts() }
        assertNotSame(screens, app.cityComponent)
    }

    @Test
    fun anUnreachableServerShowsASnackbarWhoseRetryListsTheCities() {
        val port = server.port()
        server.stop()
        val activity = start()
        waitFor("snackbar") { activity.snackbar != null }
        val snackbar = activity.snackbar!!.view
        assertEquals(app.getString(R.string.connection_exception), snackbar.findViewById<TextView>(MaterialR.id.snackbar_text)!!.text.toString())
        server = CityServer.start(port)
        snackbar.findViewById<View>(MaterialR.id.snackbar_action)!!.performClick()
        waitFor("cities") { "Lviv" in activity.menu().texts() }
    }
}
