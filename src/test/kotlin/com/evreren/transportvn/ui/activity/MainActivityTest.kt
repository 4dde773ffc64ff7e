/*
 * Drives MainActivity under Robolectric against the local CityServer. The tests cover picking a
 * city from the drawer menu, starting on a saved city's routes, and rebuilding them on a
 * DOWNLOAD_CITY broadcast. They also cover recovering from an unreachable server through the
 * snackbar, and the database update dialogs. Each test starts the activity and polls with waitFor
 * until the asynchronous loading shows in the views. Only then does it assert on the app's DAO and
 * city component.
 */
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
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AlertDialog
import com.google.android.material.R as MaterialR
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {
    /**
     * Both helpers fail fast: the !! throws if the menu list is absent, and routes() throws a
     * ClassCastException whenever the current screen is not a RoutesFragment.
     */
    private fun MainActivity.menu() = findViewById<RecyclerView>(R.id.menuRv)!!
    private fun MainActivity.routes() = (screen() as RoutesFragment).binding.routeList

    @Test
    fun choosingACityStoresItBuildsItsScreensAndShowsItsDownloadedRoutes() {
        val activity = start()
        waitFor("cities") { "Rivne" in activity.menu().texts() }
        activity.menu().row("Rivne").performClick()
        // The destination check comes first, so routes() is only cast while the routes fragment is
        // shown; && stops before the cast otherwise.
        waitFor("routes of Rivne") { activity.destination() == R.id.routesFragment && "Вокзал - Центр" in activity.routes().texts() }
        assertEquals("Rivne", app.hostDao.getSelectedHost()!!.en)
        assertEquals(2, app.cityComponent.cityHolder.city.id)
    }

    @Test
    fun withASelectedCityTheAppStartsOnItsRoutesAndDownloadCityRebuildsThem() {
        app.hostDao.insert(listOf(city(1, "lviv", "Lviv")))
        val activity = start()
        waitFor("routes of Lviv") { activity.destination() == R.id.routesFragment && "Вокзал - Площа Ринок" in activity.routes().texts() }
        // These references are taken before the broadcast so that identity checks afterwards prove
        // both the city component and the routes screen were created anew.
        val screens = app.cityComponent
        val routes = activity.screen()

        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("DOWNLOAD_CITY"))
        waitFor("routes again") { activity.screen() !== routes && "Вокзал - Площа Ринок" in activity.routes().texts() }
        assertNotSame(screens, app.cityComponent)
    }

    @Test
    fun withNoCityTheEmptyScreenAndTheDrawerShowAndAnUnreachableServersSnackbarRetriesTheCities() {
        // The port is kept so the server can be restarted at the same address the app already
        // uses; stopping it makes the first cities request fail.
        val port = server.port()
        server.stop()
        val activity = start()
        waitFor("snackbar") { activity.snackbar != null }
        assertEquals(R.id.emptyFragment, activity.destination())
        assertTrue(activity.binding!!.drawerLayout.isDrawerOpen(GravityCompat.START))
        val snackbar = activity.snackbar!!.view
        assertEquals(app.getString(R.string.connection_exception), snackbar.findViewById<TextView>(MaterialR.id.snackbar_text)!!.text.toString())
        server = CityServer.start(port)
        snackbar.findViewById<View>(MaterialR.id.snackbar_action)!!.performClick()
        waitFor("cities") { "Lviv" in activity.menu().texts() }
    }

    @Test
    fun checkingForAnUpdateSaysThereIsNoneThenOffersTheNewVersionAndDownloadsIt() {
        app.hostDao.insert(listOf(city(1, "lviv", "Lviv")))
        val activity = start()
        waitFor("Lviv's version of the server") { app.cityComponent.cityHolder.city.version == 3.0 }
        // The dialog shown before the tap is remembered, so the wait only ends on a new, showing
        // dialog and not on the one left by a previous check.
        fun check(title: Int): AlertDialog {
            val before = ShadowDialog.getLatestDialog()
            activity.menu().row(app.getString(R.string.check_db_update)).performClick()
            waitFor("the answer") { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(app.getString(title), dialog.findViewById<TextView>(AppCompatR.id.alertTitle)!!.text.toString())
            return dialog
        }
        check(R.string.no_db_update_title).dismiss()
        // Raising the server's version for city 1 above the 3.0 the app holds turns the answer
        // into an offer to download.
        server.setVersion(1, 4.0)
        try {
            check(R.string.download_db_update_title).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitFor("the new version") { app.cityComponent.cityHolder.city.version == 4.0 }
        } finally {
            server.setVersion(1, 3.0)
        }
    }
}
