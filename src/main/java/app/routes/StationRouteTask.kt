package app.routes

import app.database.dao.DaoQueryCallable
import app.logging.Logger
import h1.f0_2
import transit.schedule.FavoriteRoute
import transit.schedule.StationInfo

/**
 * kind 0 inserts a favourite route and any other kind queries it; a() needs stationName as String
 * and owner as CityFavoriteCounter, while c() casts both to other types.
 */
class StationRouteTask(private val stationName: Any, private val routeId: Int, private val owner: Any, private val kind: Int) : m.a_2, u2.a_2 {
    override fun a(resource: Any?): Any? {
        when (kind) {
            0 -> {
                val stationName = stationName as String
                val cityFavoriteCounter = owner as CityFavoriteCounter
                val station = resource as StationInfo?
                Logger.log("addRouteToFavorite for station: $stationName and route: $routeId")
                // A null station returns null without touching the database.
                return station?.let {
                    val favoriteRoute = FavoriteRoute(id = 0, cityId = cityFavoriteCounter.city.id, routeId = station.routeId, stationId = station.stationId)
                    val favRouteDao = cityFavoriteCounter.favRouteDao
                    val db = favRouteDao.db
                    db.b()
                    db.c()
                    try {
                        val insertion = favRouteDao.insertionAdapter
                        val statement = insertion.c()
                        // This inner finally calls q on the statement even when the insert throws.
                        val rowId = try {
                            insertion.A(statement, favoriteRoute)
                            statement.Z()
                        } finally {
                            insertion.q(statement)
                        }
                        db.n()
                        rowId
                    } finally {
                        db.j()
                    }
                }
            }
            else -> {
                val stationName = stationName as String
                val cityFavoriteCounter = owner as CityFavoriteCounter
                val station = resource as StationInfo?
                Logger.log("getFavoriteRoute for station: $stationName and route: $routeId")
                return station?.let {
                    with(cityFavoriteCounter.favRouteDao) {
                        val city = cityFavoriteCounter.city.id
                        // The three placeholders are bound in order: 1 city id, 2 route id, 3
                        // station id, all as Long.
                        val query = f0_2.d(3,
                            "SELECT * from FavoriteRoute WHERE FavoriteRoute.CityId==? and FavoriteRoute.RouteId==? and FavoriteRoute.NameOfStationID==? ")
                        query.O(1, city.toLong())
                        query.O(2, station.routeId.toLong())
                        query.O(3, station.stationId.toLong())
                        db.e.b(arrayOf("FavoriteRoute"), DaoQueryCallable(this, query, 1))
                    }
                }
            }
        }
    }

    override fun c(): Any? {
        with(stationName as s2.k_2) {
            (d as s2.d_2).a(owner as n2.i_2, routeId + 1, false)
        }
        return null
    }
}
