package roomdb

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The app's RoomDatabase. Room's generated schema delegate is an inner class of the database and
 * reaches RoomDatabase's protected open steps; the app's delegate SchemaDelegate is a class of its own, so
 * the databases hand those steps on to it here.
 */
abstract class RoomDatabaseBase : RoomDatabase() {
    fun onSchemaCreated(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    fun onSchemaOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    fun onSchemaDropped(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }
}
