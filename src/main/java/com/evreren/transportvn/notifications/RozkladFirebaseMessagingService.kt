package com.evreren.transportvn.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build

import com.google.firebase.messaging.FirebaseMessagingService
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.activity.MainActivity

import g9.l0_2

import p6.g_2

import w6.r

import z.v_2
import z.x_2

/**
 * Messages for which v() returns null produce no notification; when v() is non-null, a missing
 * title or body becomes an empty string.
 */
class RozkladFirebaseMessagingService : FirebaseMessagingService() {

  override fun d(p0: String) {
  }

  override fun c(remoteMessage: r) {
    if (remoteMessage.v() != null) {
      val title: String = remoteMessage.v()?.c ?: ""
      val body: String = remoteMessage.v()?.v ?: ""
      val intent  = Intent(this, MainActivity::class.java)
      // CLEAR_TOP reuses a running MainActivity and closes activities above it instead of stacking
      // another copy.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      // Every message uses request code 0 with the same intent, so all notifications resolve to
      // one matching PendingIntent; FLAG_ONE_SHOT lets it fire once.
      val pendingIntent = PendingIntent.getActivity(this, DEFAULT_NOTIFICATION_ID,
        intent, PendingIntent.FLAG_ONE_SHOT)

      val channelId = getString(R.string.default_notification_channel_id)
      val channelTitle = getString(R.string.default_notification_channel_name)
      val defaultSounsdUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
      val notificationBuilder = x_2(this, channelId)
      val notification = notificationBuilder.s
      notification.icon = R.drawable.ic_notification
      notificationBuilder.e = x_2.b(title)
      notificationBuilder.f = x_2.b(body)
      notificationBuilder.c(true)
      // From Oreo the channel's sound settings apply instead of these per-notification fields.
      notification.sound = defaultSounsdUri
      notification.audioStreamType = AudioManager.USE_DEFAULT_STREAM_TYPE
      notification.audioAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
      notificationBuilder.g = pendingIntent
      val bigTextStyle = v_2()
      bigTextStyle.b = x_2.b(body)
      notificationBuilder.e(bigTextStyle)

      val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

      // Since android Oreo notification channel is needed.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        l0_2.r()
        val channel = g_2.l(channelId, channelTitle)
        // This runs for every message; creating a channel that already exists only updates its
        // name.
        notificationManager.createNotificationChannel(channel)
      }

      // The fixed id 0 means a new message replaces the shown notification instead of adding a
      // second one.
      notificationManager.notify(DEFAULT_NOTIFICATION_ID, notificationBuilder.a())
    }
  }

  companion object {
    /**
     * Used both as the notification id and as the PendingIntent request code.
     */
    const val DEFAULT_NOTIFICATION_ID = 0
  }
}
