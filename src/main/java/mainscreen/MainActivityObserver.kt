package mainscreen

import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.evreren.transportvn.R
import com.evreren.transportvn.RozkladApp
import com.evreren.transportvn.networking.NetworkConnectionException
import com.evreren.transportvn.ui.activity.MainActivity
import com.evreren.transportvn.worker.DbDownloaderWorker
import transit.schedule.City
import work.ViewClickLambda

/**
 * MainActivity's observers of its view model; kind 0: a city to open, 1: an error, 2: the state of
 * the city's download.
 */
class MainActivityObserver(private val activity: MainActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The city's screens are built for it (RozkladApp's city component), the routes
                // screen opens and its timetable is downloaded.
                val city = value as City? ?: return
                openCity(activity, city)
                val request = OneTimeWorkRequest.from(DbDownloaderWorker::class.java)
                val workManager = WorkManager.getInstance(activity)
                workManager.enqueue(request)
                workManager.getWorkInfoByIdLiveData(request.id).observe(activity, MainActivityObserver(activity, 2))
            }
            1 -> {
                val exception = value as Exception? ?: return
                activity.showErrorSnackbar(exception, ViewClickLambda(2, activity))
            }
            else -> {
                if ((value as WorkInfo?)?.state == WorkInfo.State.FAILED) {
                    activity.viewModel.errorEvent.value = NetworkConnectionException()
                }
            }
        }
    }

    companion object {
        /**
         * Builds the city component for the city and opens the routes screen as the only one.
         */
        fun openCity(activity: MainActivity, city: City) {
            (activity.application as RozkladApp).initCityComponent(city)
            activity.navController?.navigate(R.id.routesFragment, null,
                NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
        }
    }
}
