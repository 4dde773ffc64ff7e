package app.routes

import androidx.lifecycle.LiveData
import app.database.dao.StartTimeDao
import app.database.dao.SettingsDao
import transit.schedule.StartTime

/**
 * The departures from the first station of routes, of weekdays or weekends, from the winter
 * timetable when the city's settings say winter.
 */
class StartTimeRepository(val startTimeDao: StartTimeDao, val settingsDao: SettingsDao) {

    fun startTimesFor(routeId: Int, weekend: Boolean): LiveData<List<StartTime>> =
        loadStartTimes(weekend, startTimeDao, settingsDao, listOf(routeId))!!

    companion object {
        /**
         * Null when there are no routes to ask for.
         */
        @Suppress("UNCHECKED_CAST")
        fun loadStartTimes(isWeekend: Boolean, startTimeDao: StartTimeDao, settingsDao: SettingsDao, routeIds: List<Int>): LiveData<List<StartTime>>? {
            if (routeIds.isEmpty()) return null
            val winter = settingsDao.getSettings()?.winter == true
            return startTimeDao.loadByIdsRange(routeIds.toIntArray(), if (isWeekend) 1 else 0, if (winter) 1 else 0) as LiveData<List<StartTime>>
        }
    }
}
