/*
 * Checks that Analytics passes an event and a user property on to FirebaseAnalytics, reading both
 * back from the events and userProperties that getInstance() exposes under Robolectric.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsTest {
    @Test
    fun eventsAndPropertiesReachFirebaseAnalytics() {
        val analytics = Analytics()
        analytics.logEvent(FavRouteAddedEvent(3))
        analytics.track(SelectedMainViewModeProperty(true))

        val firebase = FirebaseAnalytics.getInstance()
        // last() takes the event just logged; its bundle holds the count given to
        // FavRouteAddedEvent.
        val (name, bundle) = firebase.events.last()
        assertEquals("fav_route_added_event", name)
        assertEquals(3, bundle!!.getInt("fav_route_count"))
        // A true mode is recorded as GRID.
        assertEquals("GRID", firebase.userProperties["selected_main_view_mode"])
    }
}
