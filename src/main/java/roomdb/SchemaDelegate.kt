/*
 * Gives Room's open helper the schema steps of one database, chosen by kind. createAllTables
 * writes the tables and the identity row, expectedTables describes the same tables so a file can
 * be checked against them, and dropAllTables removes them. The lifecycle steps go to the
 * RoomDatabaseBase passed in, which runs the database's callbacks. A change to a table has to be
 * made the same way in createAllTables and expectedTables, or a file made by createAllTables fails
 * onValidateSchema.
 */
package roomdb

import androidx.room.RoomOpenHelper
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room's generated RoomOpenHelper.Delegate of the app's three databases, merged into one class:
 * kind 1 is AppDatabase (a city's timetable), 2 HostDatabase (the cities), 3 UserDatabase (the
 * favourites). The identity hashes written here are the ones their _Impl classes check.
 */
class SchemaDelegate(private val database: RoomDatabaseBase, version: Int, private val kind: Int) :
    RoomOpenHelper.Delegate(version) {

    /**
     * createAllTables writes this value into room_master_table. A file whose stored hash differs
     * from the one the open helper expects is not opened.
     */
    private val identityHash = when (kind) {
        1 -> "12bcc1897a9fa4b39db52ef0d4ebd682"
        2 -> "75e36b1bea72df91453e94a61aca257c"
        else -> "d999a6eac172fb18174702e3d5df4a50"
    }

    /**
     * Every statement uses IF NOT EXISTS, so a table already in the file is kept as it is and not
     * altered to these columns.
     */
    override fun createAllTables(_db: SupportSQLiteDatabase) {
        when (kind) {
            1 -> {
                // StartTime and EndTime are the only nullable columns here, matching their false
                // notNull flags in expectedTables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Interval` (`IntervalID` INTEGER NOT NULL, `RouteID` INTEGER NOT NULL, `StartTime` TEXT, `EndTime` TEXT, `Weekend` INTEGER NOT NULL, PRIMARY KEY(`IntervalID`))")
                _db.execSQL("CREATE TABLE IF NOT EXISTS `NameOfStation` (`NameOfStationID` INTEGER NOT NULL, `RouteID` INTEGER NOT NULL, `Name` TEXT NOT NULL, `NumberOfStation` INTEGER NOT NULL, `Interval` TEXT NOT NULL, PRIMARY KEY(`NameOfStationID`))")
                // ReverseRouteID is the only column of Route that may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Route` (`RouteID` INTEGER NOT NULL, `NameOfRoute` TEXT NOT NULL, `NameOfRouteEng` TEXT NOT NULL, `NumberOfRoute` TEXT NOT NULL, `TypeTransportID` INTEGER NOT NULL, `Number` INTEGER NOT NULL, `ReverseRouteID` INTEGER, `IsShown` INTEGER NOT NULL, PRIMARY KEY(`RouteID`))")
                // Every Setting column except id may be NULL. id is the whole primary key, so each
                // id value holds one row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Setting` (`Winter` INTEGER, `Text` TEXT, `TextUnderline` TEXT, `TextInDepo` TEXT, `EmptySchedule` TEXT, `City` TEXT, `About` TEXT, `Phone` TEXT, `Transport` INTEGER, `DeviationNote` TEXT, `Star` TEXT, `CNote` TEXT, `HNote` TEXT, `BNote` TEXT, `DNote` TEXT, `MNote` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StartTime` (`StartTimeID` INTEGER NOT NULL, `RouteID` INTEGER NOT NULL, `TimeSpan` TEXT NOT NULL, `Weekend` INTEGER NOT NULL, `Number` INTEGER NOT NULL, `WinterTable` INTEGER NOT NULL, `InDepot` INTEGER NOT NULL, `ShowNumber` INTEGER NOT NULL, `HideNumber` INTEGER NOT NULL, `Information` INTEGER NOT NULL, PRIMARY KEY(`StartTimeID`))")
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StationInterval` (`StationIntervalID` INTEGER NOT NULL, `IntervalID` INTEGER NOT NULL, `NameOfStationID` INTEGER NOT NULL, `Interval` TEXT, PRIMARY KEY(`StationIntervalID`))")
                // Taxi's key is its name, so two taxis with the same name can't both be stored.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Taxi` (`name` TEXT NOT NULL, `numbers` TEXT NOT NULL, PRIMARY KEY(`name`))")
            }
            2 -> _db.execSQL("CREATE TABLE IF NOT EXISTS `Host` (`hostID` INTEGER NOT NULL, `url` TEXT NOT NULL, `version` REAL NOT NULL, `en` TEXT NOT NULL, `ua` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`hostID`))")
            else -> _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteRoute` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CityId` INTEGER NOT NULL, `RouteId` INTEGER NOT NULL, `NameOfStationID` INTEGER NOT NULL)")
        }
        // The master table keeps one row, with id 42. INSERT OR REPLACE overwrites that row, so
        // running this again still leaves a single identity row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$identityHash')")
    }

    override fun dropAllTables(_db: SupportSQLiteDatabase) {
        // Drops only the tables that expectedTables lists for this kind. room_master_table is
        // left, and a table created above but missing from that list would survive a destructive
        // migration.
        expectedTables().forEach { _db.execSQL("DROP TABLE IF EXISTS `${it.name}`") }
        database.onSchemaDropped(_db)
    }

    override fun onCreate(_db: SupportSQLiteDatabase) {
        // Called once the tables exist; the database runs its callbacks' onCreate.
        database.onSchemaCreated(_db)
    }

    override fun onOpen(_db: SupportSQLiteDatabase) {
        // The database keeps this connection and starts invalidation tracking before its
        // callbacks' onOpen run.
        database.onSchemaOpened(_db)
    }

    override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        // Before migrations, Room's sync triggers for FTS tables are dropped; none of the tables
        // created here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db)
    }

    /**
     * A file made without Room (no room_master_table, e.g. an older app's database) is used only
     * when every table has the columns created above.
     */
    override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each expected table is read back from the file and compared by TableInfo equality: the
        // same name, and columns matched by name with the same type affinity, not-null flag and
        // primary key position. For example, a Route table whose ReverseRouteID were NOT NULL
        // would not match.
        for (expected in expectedTables()) {
            val existing = TableInfo.read(_db, expected.name)
            if (expected != existing) {
                // The first table that doesn't match ends the check; the message names that table
                // and shows both descriptions.
                return RoomOpenHelper.ValidationResult(false, "${expected.name}.\n Expected:\n$expected\n Found:\n$existing")
            }
        }
        return RoomOpenHelper.ValidationResult(true, null)
    }

    /**
     * Each list mirrors the CREATE statements of the same kind, column for column.
     */
    private fun expectedTables(): List<TableInfo> = when (kind) {
        1 -> listOf(
            table("Interval", column("IntervalID", "INTEGER", true, 1), column("RouteID", "INTEGER", true),
                column("StartTime", "TEXT", false), column("EndTime", "TEXT", false), column("Weekend", "INTEGER", true)),
            table("NameOfStation", column("NameOfStationID", "INTEGER", true, 1), column("RouteID", "INTEGER", true),
                column("Name", "TEXT", true), column("NumberOfStation", "INTEGER", true), column("Interval", "TEXT", true)),
            table("Route", column("RouteID", "INTEGER", true, 1), column("NameOfRoute", "TEXT", true),
                column("NameOfRouteEng", "TEXT", true), column("NumberOfRoute", "TEXT", true), column("TypeTransportID", "INTEGER", true),
                column("Number", "INTEGER", true), column("ReverseRouteID", "INTEGER", false), column("IsShown", "INTEGER", true)),
            table("Setting", column("Winter", "INTEGER", false), column("Text", "TEXT", false), column("TextUnderline", "TEXT", false),
                column("TextInDepo", "TEXT", false), column("EmptySchedule", "TEXT", false), column("City", "TEXT", false),
                column("About", "TEXT", false), column("Phone", "TEXT", false), column("Transport", "INTEGER", false),
                column("DeviationNote", "TEXT", false), column("Star", "TEXT", false), column("CNote", "TEXT", false),
                column("HNote", "TEXT", false), column("BNote", "TEXT", false), column("DNote", "TEXT", false),
                column("MNote", "TEXT", false), column("id", "INTEGER", true, 1)),
            table("StartTime", column("StartTimeID", "INTEGER", true, 1), column("RouteID", "INTEGER", true),
                column("TimeSpan", "TEXT", true), column("Weekend", "INTEGER", true), column("Number", "INTEGER", true),
                column("WinterTable", "INTEGER", true), column("InDepot", "INTEGER", true), column("ShowNumber", "INTEGER", true),
                column("HideNumber", "INTEGER", true), column("Information", "INTEGER", true)),
            table("StationInterval", column("StationIntervalID", "INTEGER", true, 1), column("IntervalID", "INTEGER", true),
                column("NameOfStationID", "INTEGER", true), column("Interval", "TEXT", false)),
            table("Taxi", column("name", "TEXT", true, 1), column("numbers", "TEXT", true))
        )
        2 -> listOf(
            table("Host", column("hostID", "INTEGER", true, 1), column("url", "TEXT", true), column("version", "REAL", true),
                column("en", "TEXT", true), column("ua", "TEXT", true), column("isSelected", "INTEGER", true))
        )
        else -> listOf(
            table("FavoriteRoute", column("Id", "INTEGER", true, 1), column("CityId", "INTEGER", true),
                column("RouteId", "INTEGER", true), column("NameOfStationID", "INTEGER", true))
        )
    }

    /**
     * Columns are keyed by name, so their order doesn't matter when tables are compared; no
     * foreign keys or indices are expected.
     */
    private fun table(name: String, vararg columns: TableInfo.Column) =
        TableInfo(name, columns.associateBy { it.name }, HashSet(0), HashSet(0))

    /**
     * A primaryKeyPosition of 0 means the column is not in the key, and 1 makes it the first key
     * column, which here is always the only one; no default value is declared.
     */
    private fun column(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int = 0) =
        TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY)
}
