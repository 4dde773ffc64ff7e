package com.evreren.transportvn.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evreren.transportvn.R
import com.evreren.transportvn.RozkladApp
import mainscreen.MainActivityObserver

/**
 * MainActivity's receiver of DOWNLOAD_CITY (R8 merged it into this class; kind 9 is the app's):
 * the selected city's timetable was downloaded, so its screens are built anew on the new data and
 * the routes screen, when shown, opens again.
 */
class DownloadCityReceiver(private val kind: Int, private val target: Any) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val activity = target as MainActivity
        val city = activity.viewModel.selectedCity.value ?: return
        if (activity.navController?.currentDestination?.id == R.id.routesFragment) {
            MainActivityObserver.openCity(activity, city)
        } else {
            (activity.application as RozkladApp).initCityComponent(city)
        }
    }
}
