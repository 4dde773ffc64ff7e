/*
 * Runs a prepared query on the UserDao's database and maps each row's Id, CityId, RouteId and
 * NameOfStationID columns into a FavoriteRoute. Selector 0 returns a list of every row, and any
 * other value returns only the first row or null. The statement is reused on each call and
 * released in finalize.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import transit.schedule.FavoriteRoute;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StationRowQuery implements Callable {
    // 0 loads every row as a list, any other value loads only the first row (or null)
    public final int selector;
    /**
     * Supplies the database field that every run queries.
     */
    public final UserDao owner;
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        int columnIndex;
        if (this.selector == 0) {
            Cursor cursor = DBUtil.query(this.owner.database, this.statement, false, null);
            try {
                // All four columns are read with getInt and no null check, and each must exist
                // under these names or the lookup throws.
                int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
                int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "CityId");
                int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "RouteId");
                int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "NameOfStationID");
                // Sized from the row count; no rows gives an empty list.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    int i = cursor.getInt(columnIndex2);
                    // columnIndex here carries the row's CityId value, the second FavoriteRoute
                    // argument.
                    columnIndex = cursor.getInt(columnIndex3);
                    int i2 = cursor.getInt(columnIndex4);
                    int i3 = cursor.getInt(columnIndex5);
                    arrayList.add(new FavoriteRoute(i, columnIndex, i2, i3));
                }
                return arrayList;
            } finally {
                cursor.close();
            }
        } else {
            Cursor cursor2 = DBUtil.query(this.owner.database, this.statement, false, null);
            try {
                int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor2, "Id");
                int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor2, "CityId");
                int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor2, "RouteId");
                int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor2, "NameOfStationID");
                // Stays null when moveToFirst finds no row.
                FavoriteRoute favoriteRoute2 = null;
                if (cursor2.moveToFirst()) {
                    int i4 = cursor2.getInt(columnIndex6);
                    int i5 = cursor2.getInt(columnIndex7);
                    int i6 = cursor2.getInt(columnIndex8);
                    int i7 = cursor2.getInt(columnIndex9);
                    favoriteRoute2 = new FavoriteRoute(i4, i5, i6, i7);
                }
                return favoriteRoute2;
            } finally {
                cursor2.close();
            }
        }
    }

    /**
     * The statement belongs to this object from here on, and finalize releases it.
     */
    public StationRowQuery(UserDao owner, RoomSQLiteQuery statement, int i) {
        this.selector = i;
        this.owner = owner;
        this.statement = statement;
    }

    // Releases the query statement once this callable is collected
    @Override
    public final void finalize() {
        // Both branches release the same statement in the same way.
        if (this.selector == 0) {
            this.statement.release();
        } else {
            this.statement.release();
        }
    }
}
