// Stand-in for Firebase Analytics (firebase-analytics can't be had here): only the members
// app.analytics.Analytics calls. It logs and keeps what it is given; nothing is sent anywhere.
// The app builds Analytics without a Context (app/analytics/ObjectFactory.java), so getInstance
// takes none.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    val events = mutableListOf<Pair<String, Bundle?>>()
    val userProperties = mutableMapOf<String, String?>()

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "logEvent $name $params")
        events.add(name to params)
    }

    fun setUserProperty(name: String, value: String?) {
        Log.i(TAG, "setUserProperty $name=$value")
        userProperties[name] = value
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(): FirebaseAnalytics = instance
    }
}
