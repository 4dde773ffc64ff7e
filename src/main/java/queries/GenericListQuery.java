package queries;

import android.database.Cursor;

import app.schedule.ScheduleDao;

import d6.c1_2;

import h1.f0_2;

import q5.b_2;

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
    public final f0_2 statement;

    @Override
    public final Object call() {
        Cursor cursor = b_2.w(this.owner.database, this.statement);
        try {
            if (this.selector == 10) {
                int columnIndex = c1_2.u(cursor, "IntervalID");
                int columnIndex2 = c1_2.u(cursor, "RouteID");
                int columnIndex3 = c1_2.u(cursor, "StartTime");
                int columnIndex4 = c1_2.u(cursor, "EndTime");
                int columnIndex5 = c1_2.u(cursor, "Weekend");
                int columnIndex6 = c1_2.u(cursor, "NameOfStationID");
                int columnIndex7 = c1_2.u(cursor, "Interval");
                ArrayList<RouteStop> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList.add(new RouteStop(cursor.getInt(columnIndex), cursor.getInt(columnIndex2),
                            cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3),
                            cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4),
                            cursor.getInt(columnIndex5) != 0, cursor.getInt(columnIndex6),
                            cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7)));
                }
                return arrayList;
            } else {
                int columnIndex8 = c1_2.u(cursor, "StartTimeID");
                int columnIndex9 = c1_2.u(cursor, "RouteID");
                int columnIndex10 = c1_2.u(cursor, "TimeSpan");
                int columnIndex11 = c1_2.u(cursor, "Weekend");
                int columnIndex12 = c1_2.u(cursor, "Number");
                int columnIndex13 = c1_2.u(cursor, "WinterTable");
                int columnIndex14 = c1_2.u(cursor, "InDepot");
                int columnIndex15 = c1_2.u(cursor, "ShowNumber");
                int columnIndex16 = c1_2.u(cursor, "HideNumber");
                int columnIndex17 = c1_2.u(cursor, "Information");
                ArrayList<StartTime> arrayList2 = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList2.add(new StartTime(cursor.getInt(columnIndex8), cursor.getInt(columnIndex9),
                            cursor.getString(columnIndex10), cursor.getInt(columnIndex11) != 0,
                            cursor.getInt(columnIndex12), cursor.getInt(columnIndex13) != 0,
                            cursor.getInt(columnIndex14) != 0, cursor.getInt(columnIndex15),
                            cursor.getInt(columnIndex16), cursor.getInt(columnIndex17)));
                }
                return arrayList2;
            }
        } finally {
            cursor.close();
        }
    }

    public GenericListQuery(ScheduleDao owner, f0_2 statement, int i) {
        this.selector = i;
        this.owner = owner;
        this.statement = statement;
    }

    // Releases the query statement once this callable is collected
    @Override
    public final void finalize() {
        this.statement.G();
    }
}
