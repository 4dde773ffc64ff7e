/*
 * Turns a looked-up StationInfo into favourite-route work for the owner's city. Kind 0 inserts a
 * row and returns its new id, and every other kind returns a LiveData that watches the matching
 * FavoriteRoute rows. A null station makes both kinds return null instead of touching the
 * database.
 */
package app.routes

import androidx.arch.core.util.Function
import app.database.dao.StationRowQuery
import timber.log.Timber
import androidx.room.RoomSQLiteQuery
import transit.schedule.FavoriteRoute
import transit.schedule.StationInfo

/**
 * kind 0 inserts a favourite route and any other kind queries it; apply needs stationName as String
 * and owner as CityFavoriteCounter.
 */
class StationRouteTask(private val stationName: Any, private val routeId: Int, private val owner: Any, private val kind: Int) : Function<Any?, Any?> {
    override fun apply(resource: Any?): Any? {
        when (kind) {
            0 -> {
                val stationName = stationName as String
                val cityFavoriteCounter = owner as CityFavoriteCounter
                val station = resource as StationInfo?
                Timber.d("addRouteToFavorite for station: $stationName and route: $routeId")
                return station?.let {
                    // The stored route and station ids come from the station found, while routeId
                    // is used only in the log line.
                    val favoriteRoute = FavoriteRoute(id = 0, cityId = cityFavoriteCounter.city.id, routeId = station.routeId, stationId = station.stationId)
                    val favRouteDao = cityFavoriteCounter.favRouteDao
                    val db = favRouteDao.database
                    // Room forbids this blocking path inside a suspending transaction, so the
                    // check throws before any transaction is opened.
                    db.assertNotSuspendingTransaction()
                    db.beginTransaction()
                    try {
                        val rowId = favRouteDao.insertAdapter.insertAndReturnId(favoriteRoute)
                        // Marking the transaction successful before endTransaction commits the
                        // insert; if insertAndReturnId throws, the finally ends the transaction
                        // unmarked and it rolls back.
                        db.setTransactionSuccessful()
                        rowId
                    } finally {
                        db.endTransaction()
                    }
                }
            }
            else -> {
                val stationName = stationName as String
                val cityFavoriteCounter = owner as CityFavoriteCounter
                val station = resource as StationInfo?
                Timber.d("getFavoriteRoute for station: $stationName and route: $routeId")
                return station?.let {
                    with(cityFavoriteCounter.favRouteDao) {
                        val city = cityFavoriteCounter.city.id
                        // The three placeholders are bound in order: city id, the station's route
                        // id, then station id. The query is handed to StationRowQuery and is not
                        // released here.
                        val query = RoomSQLiteQuery.acquire(
                            "SELECT * from FavoriteRoute WHERE FavoriteRoute.CityId==? and FavoriteRoute.RouteId==? and FavoriteRoute.NameOfStationID==? ", 3)
                        query.bindLong(1, city.toLong())
                        query.bindLong(2, station.routeId.toLong())
                        query.bindLong(3, station.stationId.toLong())
                        // The LiveData runs the query again whenever a write, such as the kind 0
                        // insert, invalidates the FavoriteRoute table.
                        database.invalidationTracker.createLiveData(arrayOf("FavoriteRoute"), StationRowQuery(this, query, 1))
                    }
                }
            }
        }
    }
}
