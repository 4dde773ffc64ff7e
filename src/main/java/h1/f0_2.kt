package h1

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room's RoomSQLiteQuery under the names the DAO code calls it by (also imported as RoomStatement):
 * acquire/d take the argument count first, O binds a long and G releases the query to Room's pool.
 */
class f0_2 private constructor(private val query: RoomSQLiteQuery) :
    SupportSQLiteQuery by query, SupportSQLiteProgram by query {

    fun O(index: Int, value: Long) = query.bindLong(index, value)

    fun release() = query.release()

    fun G() = release()

    companion object {
        @JvmStatic
        fun acquire(argCount: Int, sql: String) = f0_2(RoomSQLiteQuery.acquire(sql, argCount))

        @JvmStatic
        fun d(argCount: Int, sql: String) = acquire(argCount, sql)
    }
}
