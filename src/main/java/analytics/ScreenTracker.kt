package analytics

import android.content.Context
import app.analytics.Analytics
import app.analytics.FragmentNameMap

/**
 * Built by di/MultiProvider from the context, Analytics and the screen names of the fragments;
 * nothing in the app calls it yet.
 */
class ScreenTracker(val context: Context, val analytics: Analytics, val fragmentNameMap: FragmentNameMap)
