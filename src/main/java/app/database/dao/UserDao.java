/*
 * Holds the Room database and two adapters built on it; StationRowQuery reads this object's
 * database field to run its queries.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import com.evreren.transportvn.database.UserDatabase;

import app.schedule.DeleteOrUpdateAdapter;
import app.schedule.InsertAdapter;

public final class UserDao {
    public final InsertAdapter insertAdapter;
    public final RoomDatabase database;
    public final DeleteOrUpdateAdapter deleteAdapter;

    public UserDao(UserDatabase userDatabase2) {
        database = userDatabase2;
        insertAdapter = new InsertAdapter(this, userDatabase2, 7);
        deleteAdapter = new DeleteOrUpdateAdapter(this, userDatabase2, 1);
    }

}
