package com.evreren.transportvn.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.activity.MainActivity

/**
 * Messages without a notification part produce no notification; when there is one, a missing
 * title or body becomes an empty string.
 */
class RozkladFirebaseMessagingService : FirebaseMessagingService() {

  override fun onNewToken(token: String) {
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    if (remoteMessage.notification != null) {
      val title: String = remoteMessage.notification?.title ?: ""
      val body: String = remoteMessage.notification?.body ?: ""
      val intent  = Intent(this, MainActivity::class.java)
      // CLEAR_TOP reuses a running MainActivity and closes activities above it instead of stacking
      // another copy.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      // Every message uses request code 0 with the same intent, so all notifications resolve to
      // one matching PendingIntent; FLAG_ONE_SHOT lets it fire once.
      // FLAG_IMMUTABLE is required from target SDK 31.
      val pendingIntent = PendingIntent.getActivity(this, DEFAULT_NOTIFICATION_ID,
        intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

      val channelId = getString(R.string.default_notification_channel_id)
      val channelTitle = getString(R.string.default_notification_channel_name)
      val defaultSounsdUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
      val notificationBuilder = NotificationCompat.Builder(this, channelId)
      notificationBuilder.setSmallIcon(R.drawable.ic_notification)
      notificationBuilder.setContentTitle(title)
      notificationBuilder.setContentText(body)
      notificationBuilder.setAutoCancel(true)
      // From Oreo the channel's sound settings apply instead of this per-notification sound.
      notificationBuilder.setSound(defaultSounsdUri)
      notificationBuilder.setContentIntent(pendingIntent)
      val bigTextStyle = NotificationCompat.BigTextStyle()
      bigTextStyle.bigText(body)
      notificationBuilder.setStyle(bigTextStyle)

      val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

      // Since android Oreo notification channel is needed.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_DEFAULT)
        // This runs for every message; creating a channel that already exists only updates its
        // name.
        notificationManager.createNotificationChannel(channel)
      }

      // The fixed id 0 means a new message replaces the shown notification instead of adding a
      // second one.
      notificationManager.notify(DEFAULT_NOTIFICATION_ID, notificationBuilder.build())
    }
  }

  companion object {
    /**
     * Used both as the notification id and as the PendingIntent request code.
     */
    const val DEFAULT_NOTIFICATION_ID = 0
  }
}
