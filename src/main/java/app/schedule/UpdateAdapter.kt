/*
 * Updates one Host row from a City: six columns from its fields, with its id bound again to pick
 * the row.
 */
package app.schedule

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import transit.schedule.City

/**
 * Room's update adapter of HostDao (kind 1): writes a City over the Host row with its hostID.
 */
class UpdateAdapter(val owner: Any, database: RoomDatabase, val kind: Int) :
    EntityDeletionOrUpdateAdapter<City>(database) {

    /**
     * OR ABORT makes a constraint clash fail this statement instead of replacing rows.
     */
    override fun createQuery(): String =
        "UPDATE OR ABORT `Host` SET `hostID` = ?,`url` = ?,`version` = ?,`en` = ?,`ua` = ?,`isSelected` = ? WHERE `hostID` = ?"

    override fun bind(stmt: SupportSQLiteStatement, value: City) {
        stmt.bindLong(1, value.id.toLong())
        stmt.bindString(2, value.url)
        stmt.bindDouble(3, value.version)
        stmt.bindString(4, value.en)
        stmt.bindString(5, value.ua)
        stmt.bindLong(6, if (value.isSelected) 1 else 0)
        // The WHERE hostID. If no row has this id, nothing changes.
        stmt.bindLong(7, value.id.toLong())
    }
}
