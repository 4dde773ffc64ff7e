package app.routes

import app.database.dao.RouteDao
import app.database.dao.UserDao
import h1.f0_2
import transit.schedule.City

class CityFavoriteCounter(val favRouteDao: UserDao, val stationDao: RouteDao, val city: City) {
    fun countFavorites(): Long {
        val cityId = city.id
        val dao = favRouteDao
        val statement = f0_2.d(1, "SELECT COUNT(*) from FavoriteRoute WHERE FavoriteRoute.CityId==?")
        statement.O(1, cityId.toLong())
        val db = dao.database
        db.assertNotSuspendingTransaction()
        val cursor = q5.b_2.w(db, statement)
        // A cursor with no row yields 0; the finally closes the cursor and calls G even when
        // reading throws.
        try {
            return if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        } finally {
            cursor.close()
            statement.G()
        }
    }
}
