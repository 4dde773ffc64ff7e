package q5

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteQuery
import app.routeview.TransportTypeItem
import dagger.internal.Preconditions
import transport.TransportType
import util.CursorUtil

/**
 * Merged static helpers of the libraries, handed on to their public API: Room's DBUtil.query (also
 * imported as CursorUtil.query) and Dagger's Preconditions; r is the app's transport style
 * (util.CursorUtil.getTransportStyle).
 */
object b_2 {
    @JvmStatic
    fun w(database: RoomDatabase, query: SupportSQLiteQuery): Cursor = DBUtil.query(database, query, false, null)

    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery): Cursor = w(database, query)

    @JvmStatic
    fun <T : Any> e(reference: T?): T = Preconditions.checkNotNullFromProvides(reference!!)

    @JvmStatic
    fun r(type: TransportType): TransportTypeItem = CursorUtil.getTransportStyle(type)
}
