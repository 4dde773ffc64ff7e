// Stand-in for Firebase Crashlytics (firebase-crashlytics can't be had here): only the members the
// app calls. It logs and keeps the exceptions it is given; nothing is sent anywhere.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    val exceptions = mutableListOf<Throwable>()

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "recordException", throwable)
        exceptions.add(throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
