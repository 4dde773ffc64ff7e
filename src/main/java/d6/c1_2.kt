package d6

import android.database.Cursor
import androidx.room.util.CursorUtil

/**
 * Room's CursorUtil.getColumnIndexOrThrow, under the names the DAO code calls it by (also imported
 * as ColumnIndexHelper).
 */
object c1_2 {
    @JvmStatic
    fun u(cursor: Cursor, name: String): Int = CursorUtil.getColumnIndexOrThrow(cursor, name)

    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = u(cursor, name)
}
