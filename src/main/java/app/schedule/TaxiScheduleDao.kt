/*
 * Reads and writes the Taxi table for Room. insert swaps the whole table's contents inside one
 * transaction. loadAll gives LiveData that Room's invalidation tracker refreshes when Taxi
 * changes, so a completed insert reaches its observers. Phone lists are joined on write and split
 * on read.
 */
package app.schedule

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.database.dao.TaxiDao
import androidx.room.util.CursorUtil
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import transit.schedule.Taxi
import java.util.concurrent.Callable

/**
 * Room DAO of the Taxi table. A service's phone numbers are kept in one column, a number a line.
 */
class TaxiScheduleDao(val database: RoomDatabase, val id: Int) : TaxiDao {

    /**
     * Replaces every taxi service with the given ones, in one transaction.
     */
    override fun insert(list: List<Any?>) {
        // Room rejects this blocking call inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // Clearing first removes services absent from the new list; if any insert throws, the
            // transaction is never marked successful and the old rows come back.
            database.compileStatement("DELETE FROM `Taxi`").executeUpdateDelete()
            val statement = database.compileStatement("INSERT OR REPLACE INTO `Taxi` (`name`,`numbers`) VALUES (?,?)")
            list.forEach { taxi ->
                taxi as Taxi
                statement.bindString(1, taxi.name)
                // Example: ["123","456"] is stored as "123\n456".
                statement.bindString(2, taxi.numbers.joinToString("\n"))
                statement.executeInsert()
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun loadAll(): LiveData<List<Taxi>> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM Taxi", 0)
        // Room runs call again whenever the Taxi table is invalidated.
        return database.invalidationTracker.createLiveData(arrayOf("Taxi"), object : Callable<List<Taxi>> {
            override fun call(): List<Taxi> {
                val cursor = DBUtil.query(database, statement, false, null)
                try {
                    val name = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val numbers = CursorUtil.getColumnIndexOrThrow(cursor, "numbers")
                    val list = ArrayList<Taxi>(cursor.count)
                    while (cursor.moveToNext()) {
                        // Empty parts are dropped, so an empty column gives no numbers instead of
                        // one blank number.
                        list.add(Taxi(cursor.getString(name), cursor.getString(numbers).split("\n").filter { it.isNotEmpty() }))
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }

            // Returns the pooled query once the callable is collected.
            protected fun finalize() {
                statement.release()
            }
        })
    }
}
