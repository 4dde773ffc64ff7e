package app.schedule

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import transit.schedule.City
import transit.schedule.FavoriteRoute

/**
 * Room's deletion adapters and shared delete statements of the app's DAOs, merged into one class:
 * kind 1 deletes a FavoriteRoute, 2 a Host; 3 to 8 empty Route, Interval, NameOfStation, StartTime,
 * StationInterval and Setting (the tables of ScheduleDao ids 1 to 6), 0 WorkTag.
 */
class DeleteOrUpdateAdapter(val owner: Any, database: RoomDatabase, val kind: Int) :
    EntityDeletionOrUpdateAdapter<Any>(database) {

    override fun createQuery(): String = when (kind) {
        1 -> "DELETE FROM `FavoriteRoute` WHERE `Id` = ?"
        2 -> "DELETE FROM `Host` WHERE `hostID` = ?"
        3 -> "DELETE FROM `Route`"
        4 -> "DELETE FROM `Interval`"
        5 -> "DELETE FROM `NameOfStation`"
        6 -> "DELETE FROM `StartTime`"
        7 -> "DELETE FROM `StationInterval`"
        8 -> "DELETE FROM `Setting`"
        else -> "DELETE FROM `WorkTag`"
    }

    override fun bind(stmt: SupportSQLiteStatement, value: Any) {
        when (kind) {
            1 -> stmt.bindLong(1, (value as FavoriteRoute).id.toLong())
            else -> stmt.bindLong(1, (value as City).id.toLong())
        }
    }
}
