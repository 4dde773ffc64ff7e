// Stand-in for the activity lifecycle callbacks of the Firebase Analytics SDK (firebase-analytics
// can't be had here; see ../../../../firebase/analytics/FirebaseAnalytics.kt), which RozkladApp
// registers for the SDK's own screen reporting. It logs the activities it sees and sends nothing.
package com.google.android.gms.internal.measurement

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

class f1_2(private val application: Application) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        Log.i("FirebaseAnalytics", "screen ${activity.javaClass.simpleName} of ${application.packageName}")
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
