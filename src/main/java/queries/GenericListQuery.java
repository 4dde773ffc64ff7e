/*
 * Runs one prepared Room query against the dao's database and turns every row into a RouteStop or
 * a StartTime, as selector decides. The statement stays with this callable until the callable is
 * collected, so call() can run it again, each time with a fresh cursor.
 */
package queries;

import android.database.Cursor;

import app.schedule.ScheduleDao;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import transit.schedule.RouteStop;
import transit.schedule.StartTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable that maps rows to a list: selector 10 reads Interval rows joined with StationInterval
 * into RouteStop objects, any other value reads StartTime rows.
 */
public final class GenericListQuery implements Callable {
    public final int selector;
    public final ScheduleDao owner;
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        // The false flag takes the cursor as Room returns it, without copying it into memory
        // first, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.owner.database, this.statement, false, null);
        try {
            if (this.selector == 10) {
                // Columns are looked up by name once, before the loop. A result without any one of
                // these names throws IllegalArgumentException rather than returning a partial
                // list.
                int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "IntervalID");
                int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "RouteID");
                int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "StartTime");
                int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "EndTime");
                int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "Weekend");
                int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "NameOfStationID");
                int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "Interval");
                // Sized to the row count so the list doesn't grow while rows are added.
                ArrayList<RouteStop> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // StartTime, EndTime and Interval may be NULL, so each is checked before it is
                    // read. Weekend is stored as an integer: 1 becomes true and 0 becomes false.
                    arrayList.add(new RouteStop(cursor.getInt(columnIndex), cursor.getInt(columnIndex2),
                            cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3),
                            cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4),
                            cursor.getInt(columnIndex5) != 0, cursor.getInt(columnIndex6),
                            cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7)));
                }
                // The rows are already read, so returning before finally closes the cursor loses
                // nothing.
                return arrayList;
            } else {
                int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "StartTimeID");
                int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "RouteID");
                int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "TimeSpan");
                int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "Weekend");
                int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "Number");
                int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "WinterTable");
                int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "InDepot");
                int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "ShowNumber");
                int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "HideNumber");
                int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor, "Information");
                ArrayList<StartTime> arrayList2 = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // These columns are all NOT NULL in the StartTime table, so none is checked
                    // for null. Weekend, WinterTable and InDepot become true for any non-zero
                    // value; for example, InDepot 2 reads as true.
                    arrayList2.add(new StartTime(cursor.getInt(columnIndex8), cursor.getInt(columnIndex9),
                            cursor.getString(columnIndex10), cursor.getInt(columnIndex11) != 0,
                            cursor.getInt(columnIndex12), cursor.getInt(columnIndex13) != 0,
                            cursor.getInt(columnIndex14) != 0, cursor.getInt(columnIndex15),
                            cursor.getInt(columnIndex16), cursor.getInt(columnIndex17)));
                }
                return arrayList2;
            }
        } finally {
            // Closed in finally, so the cursor is released even when a column lookup throws.
            cursor.close();
        }
    }

    public GenericListQuery(ScheduleDao owner, RoomSQLiteQuery statement, int i) {
        this.selector = i;
        this.owner = owner;
        this.statement = statement;
    }

    // Releases the query statement once this callable is collected
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
