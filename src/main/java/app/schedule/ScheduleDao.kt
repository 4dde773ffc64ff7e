/*
 * Reads and writes the schedule tables (routes, station names, start times, intervals, station
 * intervals, settings) and work tags through Room's low-level query API. Each read acquires a
 * pooled RoomSQLiteQuery and binds its arguments by 1-based position. It then either wraps the
 * query in LiveData, which Room's invalidation tracker re-runs when the named tables change, or
 * runs it at once on the calling thread and maps the cursor by column name. Writes use two
 * adapters built once in init from `id`: a statement pool for deletes and an inserter for rows and
 * tags. insert replaces a table's contents by running deleteAll and then insertAll inside one
 * outer transaction, so both commit or roll back together.
 */
package app.schedule

import androidx.lifecycle.LiveData
import androidx.room.util.StringUtil.appendPlaceholders
import androidx.work.impl.model.WorkTag
import app.database.dao.StationIntervalsDao
import app.database.dao.NameOfStationDao
import app.database.dao.RouteListQuery
import app.database.dao.IntervalsDao
import app.database.dao.StartTimeDao
import app.database.dao.SettingsDao
import app.database.dao.RouteDao
import app.database.dao.StationListQuery
import androidx.room.util.DBUtil
import androidx.room.util.CursorUtil
import queries.GenericListQuery
import roomdb.RoomDatabaseBase
import androidx.room.RoomSQLiteQuery
import transit.schedule.RouteItem
import transit.schedule.RouteStop
import transit.schedule.StartTime
import transit.schedule.Setting
import transit.schedule.RouteInterval
import transit.schedule.StationInfo
import transit.schedule.StationInterval

// One merged implementation of several DAOs; `id` selects the table this instance serves.
@Suppress("UNCHECKED_CAST")
class ScheduleDao(@JvmField val database: RoomDatabaseBase, val id: Int) :
    IntervalsDao, NameOfStationDao, RouteDao, SettingsDao, StartTimeDao, StationIntervalsDao {
    /**
     * Inserter used by insertAll and insertTags; its third argument depends only on `id` and is
     * fixed for the life of this instance.
     */
    val listInserter: InsertAdapter
    /**
     * Pool of compiled delete/update statements that deleteAll borrows from and must always
     * return, even when execution throws.
     */
    val statementPool: DeleteOrUpdateAdapter

    init {
        // Any `id` outside 1 to 6, including 0 or a negative value, falls to the else branch, so
        // an unexpected id still gets working adapters instead of failing here.
        when (id) {
            1 -> {
                // Both adapters receive this DAO and the database; which statement or table each
                // ends up using is decided inside the adapter from the number passed.
                listInserter = InsertAdapter(this, database, 7 + 2)
                statementPool = DeleteOrUpdateAdapter(this, database, 3)
            }
            2 -> {
                listInserter = InsertAdapter(this, database, 8 + 2)
                statementPool = DeleteOrUpdateAdapter(this, database, 4)
            }
            3 -> {
                listInserter = InsertAdapter(this, database, 9 + 2)
                statementPool = DeleteOrUpdateAdapter(this, database, 5)
            }
            4 -> {
                listInserter = InsertAdapter(this, database, 10 + 2)
                statementPool = DeleteOrUpdateAdapter(this, database, 6)
            }
            5 -> {
                listInserter = InsertAdapter(this, database, 11 + 2)
                statementPool = DeleteOrUpdateAdapter(this, database, 7)
            }
            6 -> {
                listInserter = InsertAdapter(this, database, 12 + 2)
                statementPool = DeleteOrUpdateAdapter(this, database, 8)
            }
            else -> {
                listInserter = InsertAdapter(this, database, 0 + 6)
                statementPool = DeleteOrUpdateAdapter(this, database, 0)
            }
        }
    }

    /**
     * Builds the IN list at runtime because its length depends on how many route ids are passed,
     * so the SQL text and the argument count must be computed together.
     */
    override fun loadByIdsRange(routeIdsArray: IntArray, weekend: Int, isWinter: Int): LiveData<List<StartTime>> {
        val sb = StringBuilder("SELECT * FROM StartTime WHERE RouteID IN (")
        val routeCount = routeIdsArray.size
        // Appends one "?" per route id, comma-separated, so ids [4, 7] give "IN (?,?)".
        appendPlaceholders(sb, routeCount)
        // A row matches if its Weekend equals the bound weekend value or is the literal text
        // 'True', so rows stored as 'True' are returned for either weekend flag.
        sb.append(") and (StartTime.Weekend==? or StartTime.Weekend=='True') and StartTime.WinterTable==?")
        // Casting Number to INTEGER sorts "10" after "9"; a plain text sort would put "10" before
        // "9".
        sb.append(" ORDER BY CAST (StartTime.Number AS INTEGER)")

        // The argument count is the route ids plus the two trailing flags; for ids [4, 7] that is
        // 4 slots.
        val acquire = RoomSQLiteQuery.acquire(sb.toString(), routeCount + 1 + 1)
        var index = 1
        // The lambda parameter shadows the `id` property; inside this loop it is a route id, bound
        // to slots 1 through routeCount in array order.
        routeIdsArray.forEach { id ->
            acquire.bindLong(index, id.toLong())
            index++
        }

        // The flags take the two slots after the ids: with ids [4, 7], weekend binds to slot 3 and
        // isWinter to slot 4, matching the order of the "?" marks in the SQL.
        acquire.bindLong(routeCount + 1, weekend.toLong())
        acquire.bindLong(routeCount + 1 + 1, isWinter.toLong())
        // The query is not run here; the LiveData runs it when observed and runs it again whenever
        // StartTime changes. The cast to List<StartTime> is unchecked because of type erasure.
        return this.database.invalidationTracker.createLiveData(arrayOf("StartTime"), GenericListQuery(this, acquire, 11)) as LiveData<List<StartTime>>
    }

    /**
     * Looks up a station by name within one route; the emitted value is null when no row matches.
     */
    override fun loadByTypeAndName(routeId: Int, name: String?) : LiveData<StationInfo?> {
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM NameOfStation WHERE NameOfStation.Name==? AND NameOfStation.RouteID==?", 2)
        // SQLite treats `Name == NULL` as never true, so a null name yields no row rather than
        // matching unnamed stations.
        if (name == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, name)
        }

        // Slot order follows the SQL: name is slot 1 and the route id slot 2, even though routeId
        // is the first parameter.
        acquire.bindLong(2, routeId.toLong())
        return database.invalidationTracker.createLiveData(arrayOf("NameOfStation"), StationListQuery(this, acquire, 0)) as LiveData<StationInfo?>
    }

    /**
     * Empty varargs produce "IN ()", which SQLite accepts and which matches no rows.
     */
    override fun loadByIds(vararg routeIdsArray: Int): LiveData<List<StationInfo>> {
        val sb = StringBuilder("SELECT * FROM NameOfStation WHERE NameOfStation.RouteID IN (")
        val routeCount = routeIdsArray.size
        appendPlaceholders(sb, routeCount)
        // Numeric cast so station numbers order 1, 2, 10 instead of 1, 10, 2.
        sb.append(")  ORDER BY CAST (NameOfStation.NumberOfStation AS INTEGER)")

        val acquire = RoomSQLiteQuery.acquire(sb.toString(),
            0 + routeCount)
        var index = 1
        // The lambda parameter shadows the `id` property; here it is a route id bound to slots 1
        // through routeCount.
        routeIdsArray.forEach { id ->
            acquire.bindLong(index, id.toLong())
            index++
        }

        return this.database.invalidationTracker.createLiveData(arrayOf("NameOfStation"), StationListQuery(this, acquire, 4)) as LiveData<List<StationInfo>>
    }

    /**
     * LIMIT 1 caps the result at one row; the emitted value is null when the route id is absent.
     */
    override fun loadById(id: Int) : LiveData<RouteItem?> {
        val acquire =
            RoomSQLiteQuery.acquire("SELECT * FROM Route WHERE Route.RouteID==? limit 1", 1)
        acquire.bindLong(1, id.toLong())
        return database.invalidationTracker.createLiveData(arrayOf("Route"), RouteListQuery(this, acquire, 3)) as LiveData<RouteItem?>
    }

    override fun loadWithStationsByIds(vararg routeIdsArray: Int): LiveData<List<RouteStop>> {
        // IntervalID is qualified because both joined tables have that column and an unqualified
        // name would be ambiguous; DISTINCT drops repeated rows the join can produce.
        val sb = StringBuilder("SELECT DISTINCT StationInterval.IntervalID, RouteID, StartTime, EndTime, Weekend, NameOfStationID, Interval from Interval INNER JOIN StationInterval ON StationInterval.IntervalID = Interval.IntervalID WHERE Interval.RouteID IN (")
        val length = routeIdsArray.size
        appendPlaceholders(sb, length)
        sb.append(")")
        val acquire = RoomSQLiteQuery.acquire(sb.toString(), 0 + length)
        var i = 1

        // Route ids fill slots 1 through length in the order given.
        routeIdsArray.forEach {
            acquire.bindLong(i, it.toLong())
            i += 1
        }

        // Both joined tables are observed, so a change to either Interval or StationInterval makes
        // the LiveData run the query again.
        return this.database.invalidationTracker.createLiveData(arrayOf("Interval", "StationInterval"), GenericListQuery(this,
            acquire, 10)
        ) as LiveData<List<RouteStop>>
    }

    override fun loadOnePerName(): LiveData<List<StationInfo>> {
        // GROUP BY Name without aggregates returns one row per distinct name, and SQLite takes
        // that row's other columns from an arbitrary row in the group.
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM NameOfStation GROUP BY NameOfStation.Name", 0)
        return database.invalidationTracker.createLiveData(arrayOf("NameOfStation"), StationListQuery(this, acquire, 1)) as LiveData<List<StationInfo>>
    }

    override fun loadAllIds(): LiveData<List<RouteItem>> {
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM Route", 0)
        return database.invalidationTracker.createLiveData(arrayOf("Route"), RouteListQuery(this, acquire, 2)) as LiveData<List<RouteItem>>
    }

    override fun loadAllSorted(): LiveData<List<StationInfo>> {
        // No ORDER BY is applied, so rows arrive in whatever order SQLite returns them.
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM NameOfStation", 0)
        return database.invalidationTracker.createLiveData(arrayOf("NameOfStation"), StationListQuery(this, acquire, 2)) as LiveData<List<StationInfo>>
    }

    override fun loadLatest(): LiveData<List<RouteItem>> {
        // Keeps one row per transport type and route number pair, then orders the result by route
        // number read as an integer.
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM Route GROUP BY TypeTransportID,NumberOfRoute ORDER BY CAST (NumberOfRoute AS INTEGER)", 0)
        return database.invalidationTracker.createLiveData(arrayOf("Route"), RouteListQuery(this, acquire, 1)) as LiveData<List<RouteItem>>
    }

    override fun loadByName(name: String?): LiveData<List<RouteItem>> {
        // The comma join plus the RouteID condition acts as an inner join; the " " pieces keep the
        // concatenated clauses from running together.
        val acquire = RoomSQLiteQuery.acquire("SELECT * FROM NameOfStation, Route WHERE  NameOfStation.Name = ?" + " " + "and Route.RouteID = NameOfStation.RouteID" + " " + "ORDER BY CAST (NumberOfRoute AS INTEGER)", 1)
        // A null name binds NULL, which never equals any Name, so the list comes back empty.
        if (name == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, name)
        }

        // Observes both tables because a change to either can change the joined result.
        return database.invalidationTracker.createLiveData(arrayOf("NameOfStation", "Route"), StationListQuery(this, acquire, 3)) as LiveData<List<RouteItem>>
    }

    override fun loadAll(): LiveData<List<Int>> {
        // Returns only the set of transport type ids that occur in Route, with duplicates removed.
        val acquire = RoomSQLiteQuery.acquire("SELECT DISTINCT Route.TypeTransportID from Route", 0)
        return database.invalidationTracker.createLiveData(arrayOf("Route"), RouteListQuery(this, acquire, 0)) as LiveData<List<Int>>
    }

    /**
     * Runs synchronously on the calling thread and returns null when the Setting table has no
     * rows.
     */
    override fun getSettings(): Setting? {
        val acquire = RoomSQLiteQuery.acquire("SELECT * from Setting LIMIT 1", 0)
        // Room throws here if called inside a suspending transaction, where a blocking query on
        // this thread is not allowed.
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, acquire, false, null)
        return try {
            // Each lookup throws IllegalArgumentException if the named column is missing, so a
            // schema change fails loudly before any row is read.
            val columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "Winter")
            val columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "Text")
            val columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "TextUnderline")
            val columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "TextInDepo")
            val columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "EmptySchedule")
            val columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "City")
            val columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "About")
            val columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "Phone")
            val columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "Transport")
            val columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "DeviationNote")
            val columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "Star")
            val columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "CNote")
            val columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "HNote")
            val columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "BNote")
            val columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "DNote")
            val columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "MNote")
            val columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            var setting: Setting? = null
            if (cursor.moveToFirst()) {
                // Winter is stored as an integer: null stays null, 0 maps to false and any other
                // value to true.
                val valueOf = if (!cursor.isNull(columnIndexOrThrow2)) cursor.getInt(columnIndexOrThrow2) else null
                val valueOf2 = valueOf?.let { it != 0 }
                val string = if (!cursor.isNull(columnIndexOrThrow3)) cursor.getString(columnIndexOrThrow3) else null
                val string2 = if (!cursor.isNull(columnIndexOrThrow4)) cursor.getString(columnIndexOrThrow4) else null
                val string3 = if (!cursor.isNull(columnIndexOrThrow5)) cursor.getString(columnIndexOrThrow5) else null
                val string4 = if (!cursor.isNull(columnIndexOrThrow6)) cursor.getString(columnIndexOrThrow6) else null
                val string5 = if (!cursor.isNull(columnIndexOrThrow7)) cursor.getString(columnIndexOrThrow7) else null
                val string6 = if (!cursor.isNull(columnIndexOrThrow8)) cursor.getString(columnIndexOrThrow8) else null
                val string7 = if (!cursor.isNull(columnIndexOrThrow9)) cursor.getString(columnIndexOrThrow9) else null
                // Transport is read as a nullable Int, unlike the surrounding columns, which are
                // nullable strings.
                val valueOf3 = if (!cursor.isNull(columnIndexOrThrow10)) cursor.getInt(columnIndexOrThrow10) else null
                val string8 = if (!cursor.isNull(columnIndexOrThrow11)) cursor.getString(columnIndexOrThrow11) else null
                val string9 = if (!cursor.isNull(columnIndexOrThrow12)) cursor.getString(columnIndexOrThrow12) else null
                val string10 = if (!cursor.isNull(columnIndexOrThrow13)) cursor.getString(columnIndexOrThrow13) else null
                val string11 = if (!cursor.isNull(columnIndexOrThrow14)) cursor.getString(columnIndexOrThrow14) else null
                val string12 = if (!cursor.isNull(columnIndexOrThrow15)) cursor.getString(columnIndexOrThrow15) else null
                val string13 = if (!cursor.isNull(columnIndexOrThrow16)) cursor.getString(columnIndexOrThrow16) else null
                val string14 = if (!cursor.isNull(columnIndexOrThrow17)) cursor.getString(columnIndexOrThrow17) else null
                // The constructor takes the columns in the order read above; the id column is not
                // passed to it and is assigned to cachedHash afterwards.
                setting = Setting(valueOf2, string, string2, string3, string4, string5, string6,
                        string7, valueOf3, string8, string9, string10, string11, string12, string13, string14).apply { cachedHash = cursor.getInt(columnIndexOrThrow18)}
            }
            setting
        } finally {
            // Runs even when a column lookup or mapping throws, so the cursor is closed and the
            // query returned to Room's pool.
            cursor.close()
            acquire.release()
        }
    }

    /**
     * Every branch runs the same steps: borrow the pooled statement, execute it in its own
     * transaction, then return it; which delete runs depends on the statement pool chosen in init.
     */
    fun deleteAll() {
        when (id) {
            1 -> {
                database.assertNotSuspendingTransaction()
                // The statement is borrowed before the transaction starts, and the finally block
                // below returns it only after the transaction has ended.
                val statement = statementPool.acquire()
                database.beginTransaction()
                try {
                    // Marked successful only if execution does not throw; otherwise endTransaction
                    // rolls the delete back.
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    // Returning the statement in finally keeps the pool from losing it when the
                    // delete fails.
                    statementPool.release(statement)
                }
            }
            2 -> {
                database.assertNotSuspendingTransaction()
                val statement = statementPool.acquire()
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    statementPool.release(statement)
                }
            }
            3 -> {
                database.assertNotSuspendingTransaction()
                val statement = statementPool.acquire()
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    statementPool.release(statement)
                }
            }
            4 -> {
                database.assertNotSuspendingTransaction()
                val statement = statementPool.acquire()
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    statementPool.release(statement)
                }
            }
            5 -> {
                database.assertNotSuspendingTransaction()
                val statement = statementPool.acquire()
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    statementPool.release(statement)
                }
            }
            else -> {
                database.assertNotSuspendingTransaction()
                val statement = statementPool.acquire()
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                    statementPool.release(statement)
                }
            }
        }
    }

    /**
     * Every branch is identical: it replaces the table's rows with `work` inside one outer
     * transaction.
     */
    override fun insert(work: List<Any?>) {
        when (id) {
            1 -> {
                // The outer transaction makes deleteAll and insertAll commit together; if the
                // insert throws, the delete is rolled back as well and the old rows remain.
                database.beginTransaction()
                try {
                    // Must run before insertAll so the new rows are not removed.
                    deleteAll()
                    insertAll(work)
                    // Reached only when both steps succeed; the inner transactions of deleteAll
                    // and insertAll nest inside this one and commit only when it ends.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            2 -> {
                database.beginTransaction()
                try {
                    deleteAll()
                    insertAll(work)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            3 -> {
                database.beginTransaction()
                try {
                    deleteAll()
                    insertAll(work)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            4 -> {
                database.beginTransaction()
                try {
                    deleteAll()
                    insertAll(work)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            5 -> {
                database.beginTransaction()
                try {
                    deleteAll()
                    insertAll(work)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                database.beginTransaction()
                try {
                    deleteAll()
                    insertAll(work)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * Every branch runs listInserter.insert inside its own transaction; when called from insert,
     * that transaction nests inside the caller's.
     */
    fun insertAll(list: List<Any?>) {
        when (id) {
            1 -> {
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    // Any throw here skips setTransactionSuccessful, so endTransaction rolls back
                    // all rows of this list rather than keeping a partial batch.
                    listInserter.insert(list)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            2 -> {
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    listInserter.insert(list)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            3 -> {
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    listInserter.insert(list)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            4 -> {
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    listInserter.insert(list)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            5 -> {
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    listInserter.insert(list)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                database.assertNotSuspendingTransaction()
                database.beginTransaction()
                try {
                    listInserter.insert(list)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    /**
     * Runs synchronously and returns one StationInterval per matching row, or an empty list when
     * none match.
     */
    override fun loadByIntervalId(intervalId: Int): List<StationInterval?> {
        val acquire = RoomSQLiteQuery.acquire("SELECT * from StationInterval WHERE StationInterval.IntervalID = ?", 1)
        acquire.bindLong(1, intervalId.toLong())
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, acquire, false, null)

        return try {
            val columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "StationIntervalID")
            val columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "IntervalID")
            val columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "NameOfStationID")
            val columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "Interval")
            // Pre-sized to the row count so adding the rows does not grow the list.
            val arrayList = ArrayList<StationInterval?>(cursor.count)

            while (cursor.moveToNext()) {
                val id = cursor.getInt(columnIndexOrThrow2)
                val id2 = cursor.getInt(columnIndexOrThrow3)
                val nameOfStationId = cursor.getInt(columnIndexOrThrow4)
                // Interval may be NULL in the table and stays null in the result; the three id
                // columns are read as plain ints.
                val interval = if (cursor.isNull(columnIndexOrThrow5)) null else cursor.getString(columnIndexOrThrow5)

                arrayList.add(StationInterval(id, id2, nameOfStationId, interval))
            }
            arrayList
        } finally {
            cursor.close()
            acquire.release()
        }
    }

    /**
     * Runs synchronously and returns every Interval row for the route; the list is empty for an
     * unknown route id.
     */
    override fun getListById(routeId: Int): List<RouteInterval?> {
        val acquire = RoomSQLiteQuery.acquire("SELECT * from Interval WHERE Interval.RouteID==?", 1)
        acquire.bindLong(1, routeId.toLong())
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, acquire, false, null)
        return try {
            val columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "IntervalID")
            val columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "RouteID")
            val columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "StartTime")
            val columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "EndTime")
            val columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "Weekend")
            val arrayList = ArrayList<RouteInterval?>(cursor.count)

            while (cursor.moveToNext()) {
                val id = cursor.getInt(columnIndexOrThrow2)
                val id2 = cursor.getInt(columnIndexOrThrow3)
                val string = if (cursor.isNull(columnIndexOrThrow4)) null else cursor.getString(columnIndexOrThrow4)
                val string2 = if (cursor.isNull(columnIndexOrThrow5)) null else cursor.getString(columnIndexOrThrow5)

                // Weekend is read as an integer and turned into a Boolean: 0 gives false and any
                // other value gives true.
                arrayList.add(RouteInterval(id,
                    id2, string, string2, cursor.getInt(columnIndexOrThrow6) != 0))
            }

            arrayList
        } finally {
            cursor.close()
            acquire.release()
        }
    }

    /**
     * The parameter `id` shadows the property of the same name and is the work spec id stored with
     * each tag. An empty set writes nothing.
     */
    fun insertTags(id: String, tags: Set<String>) {
        tags.forEach { tag ->
            val workTag = WorkTag(tag, id)
            // Each tag gets its own transaction, so if one insert throws, tags inserted earlier in
            // the loop stay committed.
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            try {
                // Inserts one WorkTag pairing this tag with the given id.
                listInserter.insert(workTag)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Returns the distinct tags stored for one work spec id; a null id binds NULL, matches no row
     * and returns an empty list.
     */
    fun getTagsByWorkSpec(id: String?): ArrayList<String?> {
        val acquire = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1)
        if (id == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, id)
        }

        this.database.assertNotSuspendingTransaction()
        val cursorQueryWorkList = DBUtil.query(database, acquire, false, null)
        return try {
            val arrayList: ArrayList<String?> = ArrayList(cursorQueryWorkList.count)
            while (cursorQueryWorkList.moveToNext()) {
                // Only one column is selected, so it is read by index 0 rather than by name; a
                // NULL tag is added as null.
                arrayList.add(if (cursorQueryWorkList.isNull(0)) null else cursorQueryWorkList.getString(0))
            }
            arrayList
        } finally {
            // Closes the cursor and releases the query even when reading fails.
            cursorQueryWorkList.close()
            acquire.release()
        }
    }
}
