/*
 * Runs DbDownloaderWorker through WorkManager under Robolectric. A successful run for a saved city
 * fills that city's Room database with routes, station names, weekday and weekend start times,
 * taxis and settings, and broadcasts DOWNLOAD_CITY. A city URL that nothing answers makes the run
 * fail.
 */
package com.evreren.transportvn.worker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.evreren.transportvn.AppTest
import com.evreren.transportvn.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import transit.schedule.RouteItem
import transit.schedule.StartTime
import transit.schedule.StationInfo
import transit.schedule.Taxi

@RunWith(RobolectricTestRunner::class)
class DbDownloaderWorkerTest : AppTest() {
    /**
     * Enqueues a one-time run and polls its WorkInfo until it has finished; also() keeps the last
     * state read, which is the finished one that ended the wait.
     */
    private fun download(): WorkInfo.State {
        val request = OneTimeWorkRequest.from(DbDownloaderWorker::class.java)
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        var state: WorkInfo.State? = null
        waitFor("the download") { workManager.getWorkInfoById(request.id).get().state.also { state = it }.isFinished }
        return state!!
    }

    @Test
    fun theWorkerIsPeriodicWorkAndFillsTheSelectedCitysDatabaseFromItsServerAndSaysSo() {
        // single() asserts the app has exactly one work under that unique name, and that it is not
        // finished, as periodic work stays scheduled.
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork("rozklad_download").get().single().state.isFinished)
        app.hostDao.insert(listOf(city(1, "lviv", "Lviv")))
        var downloaded = 0
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { downloaded++ }
        }, IntentFilter("DOWNLOAD_CITY"))

        assertEquals(WorkInfo.State.SUCCEEDED, download())
        waitFor("DOWNLOAD_CITY") { downloaded > 0 }

        val db = Room.databaseBuilder(app, AppDatabase::class.java, "1.db").allowMainThreadQueries().build()
        // Room's LiveData only computes while observed, so a no-op observer activates it before
        // the wait for a value; the cast to T is unchecked.
        fun <T> query(dao: () -> androidx.lifecycle.LiveData<*>): T {
            val data = dao()
            data.observeForever {}
            waitFor("rows") { data.value != null }
            @Suppress("UNCHECKED_CAST") return data.value as T
        }
        assertEquals(listOf(101, 102, 103, 104, 105, 106), query<List<RouteItem>>(db.routeDao()::loadAllIds).map { it.routeId })
        assertEquals("Railway Station", query<List<StationInfo>>({ db.nameOfStationDao().loadByIds(101) })[0].name)
        // Loads route 101's first start time with weekend 0 and then 1, and expects its flag to be
        // false then true, so both kinds of day were stored.
        assertEquals(listOf(false, true), listOf(0, 1).map { weekend ->
            query<List<StartTime>>({ db.startTimeDao().loadByIdsRange(intArrayOf(101), weekend, 0) }).first().weekend })
        assertEquals(Taxi("City Cab", listOf("0 800 000 222")), query<List<Taxi>>(db.taxiDao()::loadAll)[1])
        assertEquals("Lviv", db.settingDao().settings.city)
    }

    @Test
    fun anUnreachableCityServerFailsTheDownload() {
        // Port 1 on the loopback address has no listener, so the download fails; copy changes only
        // the URL.
        app.hostDao.insert(listOf(city(1, "lviv", "Lviv").copy(url = "http://127.0.0.1:1/")))
        assertEquals(WorkInfo.State.FAILED, download())
    }
}
