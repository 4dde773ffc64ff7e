package app.schedule

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import app.database.dao.LiveListDao
import d6.c1_2
import h1.f0_2
import q5.b_2
import transit.schedule.Taxi
import java.util.concurrent.Callable

/**
 * Room DAO of the Taxi table. A service's phone numbers are kept in one column, a number a line.
 */
class TaxiScheduleDao(val database: RoomDatabase, val id: Int) : LiveListDao {

    /**
     * Replaces every taxi service with the given ones, in one transaction.
     */
    override fun insert(list: List<Any?>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            database.compileStatement("DELETE FROM `Taxi`").executeUpdateDelete()
            val statement = database.compileStatement("INSERT OR REPLACE INTO `Taxi` (`name`,`numbers`) VALUES (?,?)")
            list.forEach { taxi ->
                taxi as Taxi
                statement.bindString(1, taxi.name)
                statement.bindString(2, taxi.numbers.joinToString("\n"))
                statement.executeInsert()
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun loadAll(): LiveData<List<Taxi>> {
        val statement = f0_2.acquire(0, "SELECT * FROM Taxi")
        return database.invalidationTracker.createLiveData(arrayOf("Taxi"), object : Callable<List<Taxi>> {
            override fun call(): List<Taxi> {
                val cursor = b_2.w(database, statement)
                try {
                    val name = c1_2.u(cursor, "name")
                    val numbers = c1_2.u(cursor, "numbers")
                    val list = ArrayList<Taxi>(cursor.count)
                    while (cursor.moveToNext()) {
                        list.add(Taxi(cursor.getString(name), cursor.getString(numbers).split("\n").filter { it.isNotEmpty() }))
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }
}
