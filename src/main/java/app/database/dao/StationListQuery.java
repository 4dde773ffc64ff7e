/*
 * Runs a prepared station or route query against the ScheduleDao's database and maps the rows
 * according to the selector fixed at construction. call returns the first row as a StationInfo, or
 * null, for 0; a list of RouteItem for 3; and a list of StationInfo for 1, 2, 4 and every other
 * value. queryStations returns an ArrayList with the same mapping, except that 0 falls into its
 * default branch and yields a list of all rows instead of one item. StationInfo rows use five
 * named columns and RouteItem rows use eight; neither method releases the statement, which
 * finalize does.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import app.schedule.ScheduleDao;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import transit.schedule.RouteItem;
import transit.schedule.StationInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StationListQuery implements Callable {
    // 0 loads a single station, 3 loads a route list, any other value loads a station list
    public final int selector;
    /**
     * Only its database field is read, once per query run.
     */
    public final ScheduleDao owner;
    /**
     * Bound before construction and reused unchanged by every run of call and queryStations.
     */
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        StationInfo stationInfo3;
        // Selector 0 is the only single-row case in call.
        if (this.selector == 0) {
            Cursor cursor = DBUtil.query(this.owner.database, this.statement, false, null);
            try {
                // These lookups throw if a column is missing, so the query must select all five
                // station columns by name.
                int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "NameOfStationID");
                int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "RouteID");
                int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "NumberOfStation");
                int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "Interval");
                // No rows gives null rather than an empty result.
                if (cursor.moveToFirst()) {
                    int i = cursor.getInt(columnIndex);
                    int i2 = cursor.getInt(columnIndex2);
                    // Name and Interval are strings that keep NULL as null; the id columns and
                    // NumberOfStation are read with getInt and no null check.
                    String string = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                    int i3 = cursor.getInt(columnIndex4);
                    String string2 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                    // Arguments go in this order: station id, route id, name, station number,
                    // interval; every StationInfo branch builds it the same way.
                    stationInfo3 = new StationInfo(i, i2, string, i3, string2);
                } else {
                    stationInfo3 = null;
                }
                return stationInfo3;
            } finally {
                cursor.close();
            }
        } else {
            // The nested tests send 1 to the last else, 2 to the else before it, 3 to the
            // RouteItem branch, 4 to the branch just below, and every other value to the first
            // inner branch; for example, selector 4 fails only the != 4 test and reads stations
            // into a list.
            if (this.selector != 1) {
                if (this.selector != 2) {
                    if (this.selector != 3) {
                        if (this.selector != 4) {
                            // Reached for values other than 0 to 4, such as 5 or -1.
                            Cursor cursor2 = DBUtil.query(this.owner.database, this.statement, false, null);
                            try {
                                int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor2, "NameOfStationID");
                                int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor2, "RouteID");
                                int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor2, "Name");
                                int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor2, "NumberOfStation");
                                int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor2, "Interval");
                                // Sized from the row count; an empty result gives an empty list.
                                ArrayList<StationInfo> arrayList2 = new ArrayList<>(cursor2.getCount());
                                while (cursor2.moveToNext()) {
                                    int i4 = cursor2.getInt(columnIndex6);
                                    int i5 = cursor2.getInt(columnIndex7);
                                    String string3 = cursor2.isNull(columnIndex8) ? null : cursor2.getString(columnIndex8);
                                    int i6 = cursor2.getInt(columnIndex9);
                                    String string4 = cursor2.isNull(columnIndex10) ? null : cursor2.getString(columnIndex10);
                                    arrayList2.add(new StationInfo(i4, i5, string3, i6, string4));
                                }
                                return arrayList2;
                            } finally {
                                cursor2.close();
                            }
                        } else {
                            // Selector 4, with the same five columns and list mapping as the other
                            // station branches.
                            Cursor cursor3 = DBUtil.query(this.owner.database, this.statement, false, null);
                            try {
                                int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor3, "NameOfStationID");
                                int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor3, "RouteID");
                                int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor3, "Name");
                                int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor3, "NumberOfStation");
                                int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor3, "Interval");
                                ArrayList<StationInfo> arrayList3 = new ArrayList<>(cursor3.getCount());
                                while (cursor3.moveToNext()) {
                                    int i7 = cursor3.getInt(columnIndex11);
                                    int i8 = cursor3.getInt(columnIndex12);
                                    String string5 = cursor3.isNull(columnIndex13) ? null : cursor3.getString(columnIndex13);
                                    int i9 = cursor3.getInt(columnIndex14);
                                    String string6 = cursor3.isNull(columnIndex15) ? null : cursor3.getString(columnIndex15);
                                    arrayList3.add(new StationInfo(i7, i8, string5, i9, string6));
                                }
                                return arrayList3;
                            } finally {
                                cursor3.close();
                            }
                        }
                    } else {
                        // Selector 3 returns RouteItem rows instead, so its query must select the
                        // eight route columns, not the station ones.
                        Cursor cursor4 = DBUtil.query(this.owner.database, this.statement, false, null);
                        try {
                            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor4, "RouteID");
                            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor4, "NameOfRoute");
                            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor4, "NameOfRouteEng");
                            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor4, "NumberOfRoute");
                            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor4, "TypeTransportID");
                            int columnIndex31 = CursorUtil.getColumnIndexOrThrow(cursor4, "Number");
                            int columnIndex32 = CursorUtil.getColumnIndexOrThrow(cursor4, "ReverseRouteID");
                            int columnIndex33 = CursorUtil.getColumnIndexOrThrow(cursor4, "IsShown");
                            ArrayList<RouteItem> arrayList4 = new ArrayList<>(cursor4.getCount());
                            while (cursor4.moveToNext()) {
                                int i10 = cursor4.getInt(columnIndex16);
                                String string7 = cursor4.isNull(columnIndex17) ? null : cursor4.getString(columnIndex17);
                                String string8 = cursor4.isNull(columnIndex18) ? null : cursor4.getString(columnIndex18);
                                String string13 = cursor4.isNull(columnIndex19) ? null : cursor4.getString(columnIndex19);
                                int i11 = cursor4.getInt(columnIndex20);
                                int i12 = cursor4.getInt(columnIndex31);
                                // ReverseRouteID is checked so a missing value stays null instead
                                // of becoming a number.
                                Integer integer = cursor4.isNull(columnIndex32) ? null : Integer.valueOf(cursor4.getInt(columnIndex32));
                                // IsShown is false only for 0; 1 or 2 gives true.
                                boolean z = cursor4.getInt(columnIndex33) != 0;
                                arrayList4.add(new RouteItem(i10, string7, string8, string13, i11, i12, integer, z));
                            }
                            return arrayList4;
                        } finally {
                            cursor4.close();
                        }
                    }
                } else {
                    // Selector 2, with the station list mapping.
                    Cursor cursor5 = DBUtil.query(this.owner.database, this.statement, false, null);
                    try {
                        int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor5, "NameOfStationID");
                        int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursor5, "RouteID");
                        int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursor5, "Name");
                        int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursor5, "NumberOfStation");
                        int columnIndex25 = CursorUtil.getColumnIndexOrThrow(cursor5, "Interval");
                        ArrayList<StationInfo> arrayList5 = new ArrayList<>(cursor5.getCount());
                        while (cursor5.moveToNext()) {
                            int i13 = cursor5.getInt(columnIndex21);
                            int i14 = cursor5.getInt(columnIndex22);
                            String string9 = cursor5.isNull(columnIndex23) ? null : cursor5.getString(columnIndex23);
                            int i15 = cursor5.getInt(columnIndex24);
                            String string10 = cursor5.isNull(columnIndex25) ? null : cursor5.getString(columnIndex25);
                            arrayList5.add(new StationInfo(i13, i14, string9, i15, string10));
                        }
                        return arrayList5;
                    } finally {
                        cursor5.close();
                    }
                }
            } else {
                // Selector 1, with the station list mapping.
                Cursor cursor6 = DBUtil.query(this.owner.database, this.statement, false, null);
                try {
                    int columnIndex26 = CursorUtil.getColumnIndexOrThrow(cursor6, "NameOfStationID");
                    int columnIndex27 = CursorUtil.getColumnIndexOrThrow(cursor6, "RouteID");
                    int columnIndex28 = CursorUtil.getColumnIndexOrThrow(cursor6, "Name");
                    int columnIndex29 = CursorUtil.getColumnIndexOrThrow(cursor6, "NumberOfStation");
                    int columnIndex30 = CursorUtil.getColumnIndexOrThrow(cursor6, "Interval");
                    ArrayList<StationInfo> arrayList6 = new ArrayList<>(cursor6.getCount());
                    while (cursor6.moveToNext()) {
                        int i16 = cursor6.getInt(columnIndex26);
                        int i17 = cursor6.getInt(columnIndex27);
                        String string11 = cursor6.isNull(columnIndex28) ? null : cursor6.getString(columnIndex28);
                        int i18 = cursor6.getInt(columnIndex29);
                        String string12 = cursor6.isNull(columnIndex30) ? null : cursor6.getString(columnIndex30);
                        arrayList6.add(new StationInfo(i16, i17, string11, i18, string12));
                    }
                    return arrayList6;
                } finally {
                    cursor6.close();
                }
            }
        }
    }

    /**
     * Typed counterpart of call, with the same selector mapping except for 0, which has no branch
     * of its own and reaches the default list branch. The raw list holds StationInfo except for
     * selector 3, where it holds RouteItem, so callers must know the selector before casting.
     */
    public final ArrayList queryStations() {
        int columnIndex;
        if (this.selector == 1) {
            Cursor cursor = DBUtil.query(this.owner.database, this.statement, false, null);
            try {
                int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "NameOfStationID");
                int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "RouteID");
                int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "NumberOfStation");
                int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "Interval");
                // A raw ArrayList whose element type depends on the branch taken.
                ArrayList arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    int i = cursor.getInt(columnIndex2);
                    // Despite its name, columnIndex holds this row's RouteID value, which is
                    // passed as the second StationInfo argument.
                    columnIndex = cursor.getInt(columnIndex3);
                    String string = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                    int i2 = cursor.getInt(columnIndex5);
                    String string2 = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                    arrayList.add(new StationInfo(i, columnIndex, string, i2, string2));
                }
                return arrayList;
            } finally {
                cursor.close();
            }
        } else if (this.selector == 2) {
            Cursor cursor2 = DBUtil.query(this.owner.database, this.statement, false, null);
            try {
                int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor2, "NameOfStationID");
                int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor2, "RouteID");
                int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor2, "Name");
                int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor2, "NumberOfStation");
                int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor2, "Interval");
                ArrayList<StationInfo> arrayList2 = new ArrayList<>(cursor2.getCount());
                while (cursor2.moveToNext()) {
                    int i3 = cursor2.getInt(columnIndex7);
                    int i4 = cursor2.getInt(columnIndex8);
                    String string3 = cursor2.isNull(columnIndex9) ? null : cursor2.getString(columnIndex9);
                    int i5 = cursor2.getInt(columnIndex10);
                    String string4 = cursor2.isNull(columnIndex11) ? null : cursor2.getString(columnIndex11);
                    arrayList2.add(new StationInfo(i3, i4, string3, i5, string4));
                }
                return arrayList2;
            } finally {
                cursor2.close();
            }
        } else if (this.selector == 3) {
            // Selector 3 maps the eight route columns into RouteItem objects, like branch 3 of
            // call.
            Cursor cursor3 = DBUtil.query(this.owner.database, this.statement, false, null);
            try {
                int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor3, "RouteID");
                int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor3, "NameOfRoute");
                int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor3, "NameOfRouteEng");
                int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor3, "NumberOfRoute");
                int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor3, "TypeTransportID");
                int columnIndex27 = CursorUtil.getColumnIndexOrThrow(cursor3, "Number");
                int columnIndex28 = CursorUtil.getColumnIndexOrThrow(cursor3, "ReverseRouteID");
                int columnIndex29 = CursorUtil.getColumnIndexOrThrow(cursor3, "IsShown");
                ArrayList<RouteItem> arrayList3 = new ArrayList<>(cursor3.getCount());
                while (cursor3.moveToNext()) {
                    int i6 = cursor3.getInt(columnIndex12);
                    String string5 = cursor3.isNull(columnIndex13) ? null : cursor3.getString(columnIndex13);
                    String string6 = cursor3.isNull(columnIndex14) ? null : cursor3.getString(columnIndex14);
                    String string11 = cursor3.isNull(columnIndex15) ? null : cursor3.getString(columnIndex15);
                    int i7 = cursor3.getInt(columnIndex16);
                    int i8 = cursor3.getInt(columnIndex27);
                    // A NULL ReverseRouteID gives a null Integer.
                    Integer integer = cursor3.isNull(columnIndex28) ? null : Integer.valueOf(cursor3.getInt(columnIndex28));
                    // Only 0 in IsShown gives false.
                    boolean z = cursor3.getInt(columnIndex29) != 0;
                    arrayList3.add(new RouteItem(i6, string5, string6, string11, i7, i8, integer, z));
                }
                return arrayList3;
            } finally {
                cursor3.close();
            }
        } else if (this.selector == 4) {
            // Selector 4 builds the same station list as selectors 1 and 2.
            Cursor cursor4 = DBUtil.query(this.owner.database, this.statement, false, null);
            try {
                int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor4, "NameOfStationID");
                int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor4, "RouteID");
                int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor4, "Name");
                int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor4, "NumberOfStation");
                int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor4, "Interval");
                ArrayList<StationInfo> arrayList4 = new ArrayList<>(cursor4.getCount());
                while (cursor4.moveToNext()) {
                    int i9 = cursor4.getInt(columnIndex17);
                    int i10 = cursor4.getInt(columnIndex18);
                    String string7 = cursor4.isNull(columnIndex19) ? null : cursor4.getString(columnIndex19);
                    int i11 = cursor4.getInt(columnIndex20);
                    String string8 = cursor4.isNull(columnIndex21) ? null : cursor4.getString(columnIndex21);
                    arrayList4.add(new StationInfo(i9, i10, string7, i11, string8));
                }
                return arrayList4;
            } finally {
                cursor4.close();
            }
        } else {
            // Selector 0 and any value outside 1 to 4 land here; with two matching rows, selector
            // 0 gives a two-item list here, while call would return only the first StationInfo.
            Cursor cursor5 = DBUtil.query(this.owner.database, this.statement, false, null);
            try {
                int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursor5, "NameOfStationID");
                int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursor5, "RouteID");
                int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursor5, "Name");
                int columnIndex25 = CursorUtil.getColumnIndexOrThrow(cursor5, "NumberOfStation");
                int columnIndex26 = CursorUtil.getColumnIndexOrThrow(cursor5, "Interval");
                ArrayList<StationInfo> arrayList5 = new ArrayList<>(cursor5.getCount());
                while (cursor5.moveToNext()) {
                    int i12 = cursor5.getInt(columnIndex22);
                    int i13 = cursor5.getInt(columnIndex23);
                    String string9 = cursor5.isNull(columnIndex24) ? null : cursor5.getString(columnIndex24);
                    int i14 = cursor5.getInt(columnIndex25);
                    String string10 = cursor5.isNull(columnIndex26) ? null : cursor5.getString(columnIndex26);
                    arrayList5.add(new StationInfo(i12, i13, string9, i14, string10));
                }
                return arrayList5;
            } finally {
                cursor5.close();
            }
        }
    }

    /**
     * Takes over the statement; its release is left to finalize.
     */
    public StationListQuery(ScheduleDao owner, RoomSQLiteQuery statement, int i) {
        this.selector = i;
        this.owner = owner;
        this.statement = statement;
    }

    // Releases the query statement once this callable is collected
    @Override
    public final void finalize() {
        // Each branch releases the statement and returns, so the selector does not change the
        // outcome.
        if (this.selector == 0) {
            this.statement.release();
            return;
        } else if (this.selector == 1) {
            this.statement.release();
            return;
        } else if (this.selector == 2) {
            this.statement.release();
            return;
        } else if (this.selector == 3) {
            this.statement.release();
            return;
        } else if (this.selector == 4) {
            this.statement.release();
            return;
        } else {
            this.statement.release();
            return;
        }
    }
}
