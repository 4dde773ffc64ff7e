/*
 * Holds the DAOs and executors through which route loaders such as IntervalsLoader read station
 * and interval rows.
 */
package app.routes

import app.common.AppExecutors
import app.database.dao.StationIntervalsDao
import app.database.dao.NameOfStationDao
import app.database.dao.IntervalsDao
import java.text.SimpleDateFormat
import java.util.Locale

class StationIntervalRepository(
    val nameOfStationDao: NameOfStationDao,
    val intervalsDao: IntervalsDao,
    val stationIntervalsDao: StationIntervalsDao,
    val executors: AppExecutors
) {
    /**
     * hh is the 12-hour field, so a time of 13:05:00 formats as 01:05:00.
     */
    private val mapFormat = SimpleDateFormat("hh:mm:ss", Locale.getDefault())
}
