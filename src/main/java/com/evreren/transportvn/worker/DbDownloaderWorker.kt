package com.evreren.transportvn.worker

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.database.dao.HostDao
import app.networking.TransitApi
import com.evreren.transportvn.database.AppDatabase
import java.io.IOException
import retrofit2.Call
import transit.schedule.City
import transit.schedule.RouteItem
import transit.schedule.Setting
import transit.schedule.StartTime
import transit.schedule.RouteInterval
import transit.schedule.StationInfo
import transit.schedule.StationInterval
import transit.schedule.Taxi

/**
 * Downloads the timetable of the selected city from its server (the seven endpoints of
 * TransitApi) and replaces the tables of the city's database with it, then tells the app through
 * the local broadcast DOWNLOAD_CITY. Without a selected city there is nothing to do; when the
 * server can't be reached the work fails and the old data stays.
 */
class DbDownloaderWorker(
    context: Context,
    params: WorkerParameters,
    private val hostDao: HostDao,
    private val transitApi: (City) -> TransitApi,
    private val appDatabase: (City) -> AppDatabase
) : Worker(context, params) {

    override fun doWork(): Result {
        val city = hostDao.getSelectedHost() ?: return Result.success()
        // The worker opens the city's database for its run only, and closes it after.
        val database = appDatabase(city)
        try {
            download(transitApi(city), database)
        } catch (e: IOException) {
            return Result.failure()
        } finally {
            database.close()
        }
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent(DOWNLOAD_CITY))
        return Result.success()
    }

    // Every answer is fetched before the first table is written; each insert replaces its table.
    private fun download(api: TransitApi, database: AppDatabase) {
        val routes = api.getRoutes().body().routesDtoList.map {
            RouteItem(it.routeID, it.nameOfRoute, it.nameOfRouteEng, it.numberOfRoute, it.typeTransportID, it.number, it.reverseRouteID, it.isShown)
        }
        val stations = api.getStations().body().stationsDtoList.map {
            StationInfo(it.nameOfStationID, it.routeID, it.name, it.numberOfStation, it.interval)
        }
        val stationIntervals = api.getStationIntervals().body().stationIntervalsDtoList.map {
            StationInterval(it.stationIntervalID, it.intervalID, it.nameOfStationID, it.interval)
        }
        val startTimes = api.getStartTimes().body().startTimeDtoList.map {
            StartTime(it.startTimeID, it.routeID, it.time, it.weekend, it.number, it.winterTable, it.inDepot, it.showNumber, it.hideNumber, it.information)
        }
        val intervals = api.getIntervals().body().intervalsDtoList.map {
            RouteInterval(it.intervalID, it.routeID, it.startTime, it.endTime, it.weekend)
        }
        val taxis = api.getTaxis().body().taxiDtoList.map { Taxi(it.name, it.numbers) }
        val setting = with(api.getSetting().body().settingsDto) {
            Setting(winter, text, textUnderline, textInDepo, emptySchedule, city, about, phone, transport, deviationNote, star, cNote, hNote, bNote, dNote, mNote)
        }
        database.runInTransaction {
            database.routeDao().insert(routes)
            database.nameOfStationDao().insert(stations)
            database.stationIntervalDao().insert(stationIntervals)
            database.startTimeDao().insert(startTimes)
            database.intervalDao().insert(intervals)
            database.taxiDao().insert(taxis)
            database.settingDao().insert(listOf(setting))
        }
    }

    private fun <T> Call<T>.body(): T = execute().let { it.body() ?: throw IOException("${request().url}: HTTP ${it.code()}") }

    /**
     * Makes the worker for WorkManager (app.work.AppWorkerFactory), with the city's API and database.
     */
    class Factory(
        private val hostDao: HostDao,
        private val transitApi: (City) -> TransitApi,
        private val appDatabase: (City) -> AppDatabase
    ) : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
            DbDownloaderWorker(appContext, workerParameters, hostDao, transitApi, appDatabase)
    }

    companion object {
        const val DOWNLOAD_CITY = "DOWNLOAD_CITY"
    }
}
