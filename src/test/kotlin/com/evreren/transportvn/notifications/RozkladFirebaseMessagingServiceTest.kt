/*
 * Hands RemoteMessage bundles to a newly created RozkladFirebaseMessagingService, then reads what
 * it posted through the NotificationManager's shadow. A bundle with the gcm.n notification keys
 * yields a notification carrying that title and text, which opens MainActivity. A bundle without
 * those keys yields no notification.
 */
package com.evreren.transportvn.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.evreren.transportvn.ui.activity.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RozkladFirebaseMessagingServiceTest {
    // The host's part: FCM hands the service each message through onMessageReceived.
    private fun deliver(vararg pairs: Pair<String, String>) = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    ).also {
        // Each pair becomes a string extra of the bundle.
        val bundle = Bundle().apply { pairs.forEach { (key, value) -> putString(key, value) } }
        // Each message gets a new service, created so its onCreate runs before delivery.
        Robolectric.buildService(RozkladFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(bundle))
    }

    @Test
    fun notificationMessageIsShownAndOpensMainActivity() {
        // "gcm.n.e" set to "1" marks a notification message; the result is looked up under the
        // service's default id.
        val shown = deliver("gcm.n.e" to "1", "gcm.n.title" to "Tram 5", "gcm.n.body" to "Runs every 10 min")
            .getNotification(RozkladFirebaseMessagingService.DEFAULT_NOTIFICATION_ID)
        assertEquals("Tram 5", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Runs every 10 min", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun dataOnlyMessagePostsNothing() {
        // The bundle has only a data key and no gcm.n keys, so the count is zero.
        assertEquals(0, deliver("title" to "Tram 5").size())
    }
}
