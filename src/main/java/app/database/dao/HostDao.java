/*
 * Reads and writes host rows in the Host table of the Room database passed to the constructor.
 * getSelectedHost runs a blocking query for the first row with isSelected=1 and maps it to a City.
 * loadAll hands a HostQuery with selector 0 to the invalidation tracker, which reruns it whenever
 * Host changes and publishes the list as LiveData. insert and update each pass a whole list to an
 * adapter inside one transaction.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.evreren.transportvn.database.HostDatabase;

import androidx.room.util.CursorUtil;

import app.schedule.DeleteOrUpdateAdapter;
import app.schedule.InsertAdapter;
import app.schedule.UpdateAdapter;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import transit.schedule.City;

import java.util.List;

public final class HostDao {
    public final InsertAdapter insertAdapter;
    public final RoomDatabase database;
    public final DeleteOrUpdateAdapter deleteAdapter;
    public final UpdateAdapter updateAdapter;

    public HostDao(HostDatabase hostDatabase2) {
        database = hostDatabase2;
        // All three adapters share the database given here, so writes made through them reach the
        // same tables that getSelectedHost and HostQuery read through this object's database
        // field.
        insertAdapter = new InsertAdapter(this, hostDatabase2, 8);
        updateAdapter = new UpdateAdapter(this, hostDatabase2, 1);
        deleteAdapter = new DeleteOrUpdateAdapter(this, hostDatabase2, 2);
    }

    public final City getSelectedHost() {
        City city;
        boolean z;
        String str;
        // There are no bind arguments (count 0), and LIMIT 1 keeps at most one row; with no ORDER
        // BY, SQLite decides which row comes first when several hosts are marked selected.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from Host WHERE Host.isSelected=1 LIMIT 1", 0);
        // Room's check that this blocking call is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // false skips copying the cursor, and null passes no cancellation signal.
        Cursor query = DBUtil.query(database, statement, false, null);
        try {
            // Each lookup throws if the column is absent, so the Host table must keep all six of
            // these names.
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "hostID");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "en");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "ua");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "isSelected");
            // Stays null when no row has isSelected=1, and that null is what the caller receives.
            city = null;
            if (query.moveToFirst()) {
                int i = query.getInt(columnIndex3);
                if (query.isNull(columnIndex4)) {
                    str = null;
                } else {
                    str = query.getString(columnIndex4);
                }
                double d = query.getDouble(columnIndex5);
                String string = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string2 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                // Any nonzero value counts as selected: 1 or 2 gives true, and only 0 gives false.
                if (query.getInt(columnIndex8) == 0) {
                    z = false;
                } else {
                    z = true;
                }
                city = new City(i, str, d, string, string2, z);
            }
            return city;
        } finally {
            query.close();
            statement.release();
        }
    }

    /**
     * Every host as a list, read again whenever the Host table changes.
     */
    public final LiveData<List<City>> loadAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from Host", 0);
        // The statement is not released here; HostQuery keeps it for every rerun and releases it
        // in its finalizer.
        return database.getInvalidationTracker().createLiveData(new String[]{"Host"}, new HostQuery(this, statement, 0));
    }

    /**
     * Stores the hosts, replacing rows with the same hostID.
     */
    public final void insert(List<City> hosts) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(hosts);
            // Reached only if the adapter did not throw; endTransaction then commits, and
            // otherwise the whole list is rolled back together.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes each host over its row, in one transaction.
     */
    public final void update(List<City> hosts) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(hosts);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Has the observers of the Host table (the selected-host and host-list queries) check it again.
     */
    public final void refresh() {
        database.getInvalidationTracker().refreshVersionsAsync();
    }
}
