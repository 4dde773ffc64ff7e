/*
 * Runs a prepared route query against the ScheduleDao's database and maps its rows according to
 * the selector fixed at construction. call returns an Object: for 0, a list of Integer read from
 * the first column; for 1 and 2, a list of RouteItem built from eight named route columns; and for
 * any other value, only the first RouteItem or null. queryRoutes does the same work with an
 * ArrayList return type, but builds a full list for the values that call reduces to one row.
 * Neither method releases the statement; finalize does.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import app.schedule.ScheduleDao;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import transit.schedule.RouteItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RouteListQuery implements Callable {
    // 0 loads the first column as ids, 1 and 2 load route lists, any other value loads a single route
    public final int selector;
    /**
     * Only its database field is used, and it is used for every query this object runs.
     */
    public final ScheduleDao owner;
    /**
     * Bound by the caller before construction; neither call nor queryRoutes binds arguments, so
     * every run repeats the same bindings.
     */
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        RouteItem routeItem;
        Integer valueOf;
        Integer num;
        boolean z;
        Integer valueOf2;
        boolean z2;
        // Selector 0 reads column 0 by position, not by name, so the query must put the id first;
        // rows 5, NULL and 7 give [5, null, 7].
        if (this.selector == 0) {
            Cursor cursor = DBUtil.query(this.owner.database, this.statement, false, null);
            try {
                // Sized from the row count; no rows gives an empty list.
                ArrayList<Integer> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                }
                return arrayList;
            } finally {
                cursor.close();
            }
        } else {
            // Selectors 1 and 2 share this outer test but then split into two branches with the
            // same mapping, so a change to the route columns must be made in both.
            if (this.selector == 1 || this.selector == 2) {
                if (this.selector != 2) {
                    Cursor cursor2 = DBUtil.query(this.owner.database, this.statement, false, null);
                    try {
                        // Each lookup throws if the column is missing, so the query must select
                        // all eight route columns under these names.
                        int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "RouteID");
                        int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "NameOfRoute");
                        int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor2, "NameOfRouteEng");
                        int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor2, "NumberOfRoute");
                        int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor2, "TypeTransportID");
                        int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor2, "Number");
                        int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor2, "ReverseRouteID");
                        int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor2, "IsShown");
                        ArrayList<RouteItem> arrayList2 = new ArrayList<>(cursor2.getCount());
                        while (cursor2.moveToNext()) {
                            int i = cursor2.getInt(columnIndex);
                            // The three text columns keep NULL as null.
                            String string = cursor2.isNull(columnIndex2) ? null : cursor2.getString(columnIndex2);
                            String string2 = cursor2.isNull(columnIndex3) ? null : cursor2.getString(columnIndex3);
                            String string3 = cursor2.isNull(columnIndex4) ? null : cursor2.getString(columnIndex4);
                            // TypeTransportID and Number are read with getInt and no null check,
                            // so they are taken to hold numbers.
                            int i2 = cursor2.getInt(columnIndex5);
                            int i3 = cursor2.getInt(columnIndex6);
                            // ReverseRouteID is checked first, so a row with no value gives a null
                            // Integer rather than a number.
                            if (cursor2.isNull(columnIndex7)) {
                                valueOf2 = null;
                            } else {
                                valueOf2 = Integer.valueOf(cursor2.getInt(columnIndex7));
                            }
                            // IsShown maps 0 to false and any other value to true; for example, 2
                            // gives true.
                            if (cursor2.getInt(columnIndex8) == 0) {
                                z2 = false;
                            } else {
                                z2 = true;
                            }
                            // Arguments go in this order: id, the three text fields, the two ints,
                            // the reverse id and the flag; every other branch keeps the same
                            // order.
                            arrayList2.add(new RouteItem(i, string, string2, string3, i2, i3, valueOf2, z2));
                        }
                        return arrayList2;
                    } finally {
                        cursor2.close();
                    }
                } else {
                    // Selector 2 lands here, with the same columns and mapping as selector 1.
                    Cursor cursor3 = DBUtil.query(this.owner.database, this.statement, false, null);
                    try {
                        int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor3, "RouteID");
                        int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor3, "NameOfRoute");
                        int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor3, "NameOfRouteEng");
                        int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor3, "NumberOfRoute");
                        int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor3, "TypeTransportID");
                        int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor3, "Number");
                        int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor3, "ReverseRouteID");
                        int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor3, "IsShown");
                        ArrayList<RouteItem> arrayList3 = new ArrayList<>(cursor3.getCount());
                        while (cursor3.moveToNext()) {
                            int i4 = cursor3.getInt(columnIndex9);
                            String string4 = cursor3.isNull(columnIndex10) ? null : cursor3.getString(columnIndex10);
                            String string5 = cursor3.isNull(columnIndex11) ? null : cursor3.getString(columnIndex11);
                            String string6 = cursor3.isNull(columnIndex12) ? null : cursor3.getString(columnIndex12);
                            int i5 = cursor3.getInt(columnIndex13);
                            int i6 = cursor3.getInt(columnIndex14);
                            if (cursor3.isNull(columnIndex15)) {
                                valueOf = null;
                            } else {
                                valueOf = Integer.valueOf(cursor3.getInt(columnIndex15));
                            }
                            if (cursor3.getInt(columnIndex16) == 0) {
                                z = false;
                            } else {
                                z = true;
                            }
                            arrayList3.add(new RouteItem(i4, string4, string5, string6, i5, i6, valueOf, z));
                        }
                        return arrayList3;
                    } finally {
                        cursor3.close();
                    }
                }
            } else {
                // Any selector other than 0, 1 and 2, such as 3 or -1, reads only the first row.
                Cursor cursor4 = DBUtil.query(this.owner.database, this.statement, false, null);
                try {
                    int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor4, "RouteID");
                    int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor4, "NameOfRoute");
                    int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor4, "NameOfRouteEng");
                    int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor4, "NumberOfRoute");
                    int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor4, "TypeTransportID");
                    int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursor4, "Number");
                    int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursor4, "ReverseRouteID");
                    int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursor4, "IsShown");
                    // moveToFirst is false on an empty result, which leaves routeItem null.
                    if (cursor4.moveToFirst()) {
                        int i7 = cursor4.getInt(columnIndex17);
                        String string7 = cursor4.isNull(columnIndex18) ? null : cursor4.getString(columnIndex18);
                        String string8 = cursor4.isNull(columnIndex19) ? null : cursor4.getString(columnIndex19);
                        String string9 = cursor4.isNull(columnIndex20) ? null : cursor4.getString(columnIndex20);
                        int i8 = cursor4.getInt(columnIndex21);
                        int i9 = cursor4.getInt(columnIndex22);
                        if (cursor4.isNull(columnIndex23)) {
                            num = null;
                        } else {
                            num = Integer.valueOf(cursor4.getInt(columnIndex23));
                        }
                        // The same nonzero-is-true rule as the list branches, written as one
                        // expression.
                        boolean z3 = cursor4.getInt(columnIndex24) != 0;
                        routeItem = new RouteItem(i7, string7, string8, string9, i8, i9, num, z3);
                    } else {
                        routeItem = null;
                    }
                    // Null reaches the caller when the query matched no row.
                    return routeItem;
                } finally {
                    cursor4.close();
                }
            }
        }
    }

    /**
     * Typed twin of call: selectors 0, 1 and 2 give the same results, but every other value yields
     * a list of all rows instead of one RouteItem. The raw ArrayList holds Integer for selector 0
     * and RouteItem otherwise, so the caller must know which selector was used before casting the
     * elements.
     */
    public final ArrayList queryRoutes() {
        Integer valueOf;
        Integer valueOf2;
        boolean z;
        Integer valueOf3;
        boolean z2;
        if (this.selector == 0) {
            // Reads column 0 by position, as in call, so a NULL id is added as null.
            Cursor cursor = DBUtil.query(this.owner.database, this.statement, false, null);
            try {
                ArrayList<Integer> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                }
                return arrayList;
            } finally {
                cursor.close();
            }
        } else if (this.selector == 1) {
            // Selectors 1 and 2 have separate but identical branches here too, so a change to one
            // must be copied to the other.
            Cursor cursor2 = DBUtil.query(this.owner.database, this.statement, false, null);
            try {
                int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "RouteID");
                int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor2, "NameOfRoute");
                int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor2, "NameOfRouteEng");
                int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor2, "NumberOfRoute");
                int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor2, "TypeTransportID");
                int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor2, "Number");
                int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor2, "ReverseRouteID");
                int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor2, "IsShown");
                ArrayList<RouteItem> arrayList2 = new ArrayList<>(cursor2.getCount());
                while (cursor2.moveToNext()) {
                    int i = cursor2.getInt(columnIndex2);
                    String string = cursor2.isNull(columnIndex3) ? null : cursor2.getString(columnIndex3);
                    String string2 = cursor2.isNull(columnIndex4) ? null : cursor2.getString(columnIndex4);
                    String string3 = cursor2.isNull(columnIndex5) ? null : cursor2.getString(columnIndex5);
                    int i2 = cursor2.getInt(columnIndex6);
                    int i3 = cursor2.getInt(columnIndex7);
                    // A missing ReverseRouteID stays null rather than becoming a number.
                    if (cursor2.isNull(columnIndex8)) {
                        valueOf3 = null;
                    } else {
                        valueOf3 = Integer.valueOf(cursor2.getInt(columnIndex8));
                    }
                    if (cursor2.getInt(columnIndex9) == 0) {
                        z2 = false;
                    } else {
                        z2 = true;
                    }
                    arrayList2.add(new RouteItem(i, string, string2, string3, i2, i3, valueOf3, z2));
                }
                return arrayList2;
            } finally {
                cursor2.close();
            }
        } else if (this.selector == 2) {
            // Selector 2, with the same eight columns as selector 1.
            Cursor cursor3 = DBUtil.query(this.owner.database, this.statement, false, null);
            try {
                int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor3, "RouteID");
                int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor3, "NameOfRoute");
                int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor3, "NameOfRouteEng");
                int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor3, "NumberOfRoute");
                int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor3, "TypeTransportID");
                int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor3, "Number");
                int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor3, "ReverseRouteID");
                int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor3, "IsShown");
                ArrayList<RouteItem> arrayList3 = new ArrayList<>(cursor3.getCount());
                while (cursor3.moveToNext()) {
                    int i4 = cursor3.getInt(columnIndex10);
                    String string4 = cursor3.isNull(columnIndex11) ? null : cursor3.getString(columnIndex11);
                    String string5 = cursor3.isNull(columnIndex12) ? null : cursor3.getString(columnIndex12);
                    String string6 = cursor3.isNull(columnIndex13) ? null : cursor3.getString(columnIndex13);
                    int i5 = cursor3.getInt(columnIndex14);
                    int i6 = cursor3.getInt(columnIndex15);
                    if (cursor3.isNull(columnIndex16)) {
                        valueOf2 = null;
                    } else {
                        valueOf2 = Integer.valueOf(cursor3.getInt(columnIndex16));
                    }
                    if (cursor3.getInt(columnIndex17) == 0) {
                        z = false;
                    } else {
                        z = true;
                    }
                    arrayList3.add(new RouteItem(i4, string4, string5, string6, i5, i6, valueOf2, z));
                }
                return arrayList3;
            } finally {
                cursor3.close();
            }
        } else {
            // Unlike call, this default branch walks every row, so three matching rows give three
            // RouteItems rather than just the first.
            Cursor cursor4 = DBUtil.query(this.owner.database, this.statement, false, null);
            try {
                int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor4, "RouteID");
                int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor4, "NameOfRoute");
                int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor4, "NameOfRouteEng");
                int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor4, "NumberOfRoute");
                int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursor4, "TypeTransportID");
                int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursor4, "Number");
                int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursor4, "ReverseRouteID");
                int columnIndex25 = CursorUtil.getColumnIndexOrThrow(cursor4, "IsShown");
                ArrayList<RouteItem> arrayList4 = new ArrayList<>(cursor4.getCount());
                while (cursor4.moveToNext()) {
                    int i7 = cursor4.getInt(columnIndex18);
                    String string7 = cursor4.isNull(columnIndex19) ? null : cursor4.getString(columnIndex19);
                    String string8 = cursor4.isNull(columnIndex20) ? null : cursor4.getString(columnIndex20);
                    String string9 = cursor4.isNull(columnIndex21) ? null : cursor4.getString(columnIndex21);
                    int i8 = cursor4.getInt(columnIndex22);
                    int i9 = cursor4.getInt(columnIndex23);
                    if (cursor4.isNull(columnIndex24)) {
                        valueOf = null;
                    } else {
                        valueOf = Integer.valueOf(cursor4.getInt(columnIndex24));
                    }
                    // IsShown follows the rule above: only 0 is false.
                    if (cursor4.getInt(columnIndex25) == 0) {
                        z2 = false;
                    } else {
                        z2 = true;
                    }
                    arrayList4.add(new RouteItem(i7, string7, string8, string9, i8, i9, valueOf, z2));
                }
                return arrayList4;
            } finally {
                cursor4.close();
            }
        }
    }

    /**
     * Takes over the statement; the caller leaves its release to finalize, which runs only when
     * the object is collected.
     */
    public RouteListQuery(ScheduleDao owner, RoomSQLiteQuery statement, int i) {
        this.selector = i;
        this.owner = owner;
        this.statement = statement;
    }

    // Releases the query statement once this callable is collected
    @Override
    public final void finalize() {
        // Every selector releases the statement the same way, so the branches differ only in form.
        if (this.selector == 0) {
            this.statement.release();
        } else if (this.selector == 1) {
            this.statement.release();
        } else if (this.selector == 2) {
            this.statement.release();
        } else {
            this.statement.release();
        }
    }
}
