package app.routes

import app.database.dao.NameOfStationDao
import app.database.dao.UserDao
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import transit.schedule.City

class CityFavoriteCounter(val favRouteDao: UserDao, val stationDao: NameOfStationDao, val city: City) {
    fun countFavorites(): Long {
        val cityId = city.id
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from FavoriteRoute WHERE FavoriteRoute.CityId==?", 1)
        statement.bindLong(1, cityId.toLong())
        val db = favRouteDao.database
        db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(db, statement, false, null)
        // A cursor with no row yields 0; the finally closes the cursor and releases the statement even when
        // reading throws.
        try {
            return if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
