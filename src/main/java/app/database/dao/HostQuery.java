/*
 * Runs a prepared Host query against the owning HostDao's database and turns the rows into City
 * objects, so it can serve as the compute function of a LiveData. The selector chosen at
 * construction picks between a list of all rows and only the first row. call never releases the
 * statement, so each rerun executes the same bound query again. The statement is released only
 * when this object is finalized.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import transit.schedule.City;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class HostQuery implements Callable {
    // 0 loads every host as a list, any other value loads only the first host (or null)
    public final int selector;
    public final HostDao owner;
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        City city;
        boolean z;
        String str;
        city = null;
        if (this.selector == 0) {
            Cursor cursor = DBUtil.query(this.owner.database, this.statement, false, null);
            try {
                int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "hostID");
                int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "en");
                int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "ua");
                int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                // The capacity comes from the row count; an empty table gives an empty list, never
                // null.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    int i = cursor.getInt(columnIndex3);
                    // url, en and ua are checked with isNull so a NULL column stays null; hostID
                    // and version are read directly with no such check.
                    String string = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                    double d = cursor.getDouble(columnIndex5);
                    String string2 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                    String string3 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                    // isSelected becomes true for any nonzero value, so 1 gives true and 0 gives
                    // false.
                    if (cursor.getInt(columnIndex8) == 0) {
                        z = false;
                    } else {
                        z = true;
                    }
                    arrayList.add(new City(i, string, d, string2, string3, z));
                }
                return arrayList;
            } finally {
                cursor.close();
            }
        } else {
            // Any selector other than 0, such as 1 or -1, takes this path and reads at most the
            // first row.
            Cursor cursor2 = DBUtil.query(this.owner.database, this.statement, false, null);
            try {
                int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor2, "hostID");
                int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor2, "url");
                int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor2, "version");
                int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor2, "en");
                int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor2, "ua");
                int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor2, "isSelected");
                // Starts as true and flips to false only when isSelected is 0, the same rule as
                // the list branch.
                boolean z3 = true;
                if (cursor2.moveToFirst()) {
                    int i2 = cursor2.getInt(columnIndex9);
                    if (cursor2.isNull(columnIndex10)) {
                        str = null;
                    } else {
                        str = cursor2.getString(columnIndex10);
                    }
                    double d2 = cursor2.getDouble(columnIndex11);
                    String string4 = cursor2.isNull(columnIndex12) ? null : cursor2.getString(columnIndex12);
                    String string5 = cursor2.isNull(columnIndex13) ? null : cursor2.getString(columnIndex13);
                    if (cursor2.getInt(columnIndex14) == 0) {
                        z3 = false;
                    }
                    city = new City(i2, str, d2, string4, string5, z3);
                }
                // Null when the result is empty, because city was set to null before the branch.
                return city;
            } finally {
                cursor2.close();
            }
        }
    }

    /**
     * The statement passes into this object's keeping; the caller leaves its release to finalize.
     */
    public HostQuery(HostDao owner, RoomSQLiteQuery statement, int i) {
        this.selector = i;
        this.owner = owner;
        this.statement = statement;
    }

    // Releases the query statement once this callable is collected
    @Override
    public final void finalize() {
        // Both branches do the same thing, so the selector does not change how the statement is
        // released.
        if (this.selector == 0) {
            this.statement.release();
        } else {
            this.statement.release();
        }
    }
}
