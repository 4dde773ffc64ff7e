package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.SettingsPrefs
import transit.schedule.City

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsTest {
    @Test
    fun eventsAndPropertiesReachFirebaseAnalytics() {
        val analytics = Analytics()
        analytics.logEvent(FavRouteAddedEvent(3))
        analytics.track(SelectedMainViewModeProperty(true))

        val firebase = FirebaseAnalytics.getInstance()
        val (name, bundle) = firebase.events.last()
        assertEquals("fav_route_added_event", name)
        assertEquals(3, bundle!!.getInt("fav_route_count"))
        assertEquals("GRID", firebase.userProperties["selected_main_view_mode"])
    }

    @Test
    fun storedHostsTrackTheSelectedOneAsTheDefaultCity() {
        val prefs = SettingsPrefs(RuntimeEnvironment.getApplication(), Gson(), Analytics())
        prefs.setDbHosts(setOf(City(1, "lviv/", 3.0, "Lviv", "Львів", false), City(2, "rivne/", 5.0, "Rivne", "Рівне", true)))
        assertEquals("Rivne", FirebaseAnalytics.getInstance().userProperties["default_city"])
        prefs.setDbHosts(null)
        assertEquals(null, FirebaseAnalytics.getInstance().userProperties["default_city"])
    }
}
