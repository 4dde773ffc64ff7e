/*
 * Writes entities into their Room tables. createQuery gives the INSERT statement for the adapter's
 * kind, and bind fills that statement's placeholders from one entity cast to the kind's type. Room
 * calls bind once per entity on the compiled statement. The two when blocks must therefore agree
 * on kind, entity type and the order and count of placeholders. Nullable fields go through
 * bindNullable, which writes SQL NULL where there is no value.
 */
package app.schedule

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.WorkTag
import transit.schedule.City
import transit.schedule.FavoriteRoute
import transit.schedule.RouteItem
import transit.schedule.Setting
import transit.schedule.StartTime
import transit.schedule.RouteInterval
import transit.schedule.StationInfo
import transit.schedule.StationInterval

/**
 * Room's insertion adapters of the app's DAOs, merged into one class; kind picks the table:
 * 6 WorkTag, 7 FavoriteRoute, 8 Host, 9 Route, 10 Interval, 11 NameOfStation, 12 StartTime,
 * 13 StationInterval, 14 Setting.
 */
class InsertAdapter(val owner: Any, database: RoomDatabase, val kind: Int) : EntityInsertionAdapter<Any?>(database) {

    /**
     * Any kind outside 7 to 14, not only 6, gets the WorkTag statement.
     */
    override fun createQuery(): String = when (kind) {
        // nullif turns a bound id of 0 into NULL; OR ABORT makes a clashing row fail the insert
        // instead of replacing it.
        7 -> "INSERT OR ABORT INTO `FavoriteRoute` (`Id`,`CityId`,`RouteId`,`NameOfStationID`) VALUES (nullif(?, 0),?,?,?)"
        // From here to 14, OR REPLACE deletes a row that clashes on a unique key and writes the
        // new one in its place.
        8 -> "INSERT OR REPLACE INTO `Host` (`hostID`,`url`,`version`,`en`,`ua`,`isSelected`) VALUES (?,?,?,?,?,?)"
        9 -> "INSERT OR REPLACE INTO `Route` (`RouteID`,`NameOfRoute`,`NameOfRouteEng`,`NumberOfRoute`,`TypeTransportID`,`Number`,`ReverseRouteID`,`IsShown`) VALUES (?,?,?,?,?,?,?,?)"
        10 -> "INSERT OR REPLACE INTO `Interval` (`IntervalID`,`RouteID`,`StartTime`,`EndTime`,`Weekend`) VALUES (?,?,?,?,?)"
        11 -> "INSERT OR REPLACE INTO `NameOfStation` (`NameOfStationID`,`RouteID`,`Name`,`NumberOfStation`,`Interval`) VALUES (?,?,?,?,?)"
        12 -> "INSERT OR REPLACE INTO `StartTime` (`StartTimeID`,`RouteID`,`TimeSpan`,`Weekend`,`Number`,`WinterTable`,`InDepot`,`ShowNumber`,`HideNumber`,`Information`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        13 -> "INSERT OR REPLACE INTO `StationInterval` (`StationIntervalID`,`IntervalID`,`NameOfStationID`,`Interval`) VALUES (?,?,?,?)"
        // id is the last column, so its value is bound at index 17.
        14 -> "INSERT OR REPLACE INTO `Setting` (`Winter`,`Text`,`TextUnderline`,`TextInDepo`,`EmptySchedule`,`City`,`About`,`Phone`,`Transport`,`DeviationNote`,`Star`,`CNote`,`HNote`,`BNote`,`DNote`,`MNote`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
    }

    /**
     * Indexes are 1-based and follow the column order of the kind's query.
     */
    override fun bind(stmt: SupportSQLiteStatement, value: Any?) {
        when (kind) {
            7 -> with(value as FavoriteRoute) {
                stmt.bindLong(1, id.toLong())
                stmt.bindLong(2, cityId.toLong())
                stmt.bindLong(3, routeId.toLong())
                stmt.bindLong(4, stationId.toLong())
            }
            8 -> with(value as City) {
                stmt.bindLong(1, id.toLong())
                stmt.bindString(2, url)
                stmt.bindDouble(3, version)
                stmt.bindString(4, en)
                stmt.bindString(5, ua)
                // Booleans are stored as 1 or 0.
                stmt.bindLong(6, if (isSelected) 1 else 0)
            }
            9 -> with(value as RouteItem) {
                stmt.bindLong(1, routeId.toLong())
                stmt.bindString(2, routeName)
                stmt.bindString(3, routeNameEng)
                stmt.bindString(4, routeNumber)
                stmt.bindLong(5, transportType.toLong())
                stmt.bindLong(6, number.toLong())
                // A route without a reverse route stores NULL.
                bindNullable(stmt, 7, reverseRouteId?.toLong())
                stmt.bindLong(8, if (isShown) 1 else 0)
            }
            10 -> with(value as RouteInterval) {
                stmt.bindLong(1, intervalId.toLong())
                stmt.bindLong(2, routeId.toLong())
                // bindNullable accepts only null, Long or String here.
                bindNullable(stmt, 3, startTime)
                bindNullable(stmt, 4, endTime)
                stmt.bindLong(5, if (weekend) 1 else 0)
            }
            11 -> with(value as StationInfo) {
                stmt.bindLong(1, stationId.toLong())
                stmt.bindLong(2, routeId.toLong())
                stmt.bindString(3, name)
                stmt.bindLong(4, numberOfStation.toLong())
                stmt.bindString(5, interval)
            }
            12 -> with(value as StartTime) {
                stmt.bindLong(1, startTimeId.toLong())
                stmt.bindLong(2, routeId.toLong())
                stmt.bindString(3, timeSpan)
                stmt.bindLong(4, if (weekend) 1 else 0)
                stmt.bindLong(5, number.toLong())
                stmt.bindLong(6, if (winterTable) 1 else 0)
                stmt.bindLong(7, if (inDepot) 1 else 0)
                stmt.bindLong(8, showStart.toLong())
                stmt.bindLong(9, showEnd.toLong())
                stmt.bindLong(10, information.toLong())
            }
            13 -> with(value as StationInterval) {
                stmt.bindLong(1, stationIntervalId.toLong())
                stmt.bindLong(2, intervalId.toLong())
                stmt.bindLong(3, nameOfStationId.toLong())
                bindNullable(stmt, 4, interval)
            }
            14 -> with(value as Setting) {
                // A null winter stays NULL, not 0.
                bindNullable(stmt, 1, winter?.let { if (it) 1L else 0L })
                // Indices run 2 to 8: i from 0 to 6 plus 2, in the same order as the columns Text
                // to About and Phone.
                listOf(text, textUnderline, textInDepot, emptySchedule, city, about, phone)
                    .forEachIndexed { i, s -> bindNullable(stmt, 2 + i, s) }
                // Column Transport, between the two text groups.
                bindNullable(stmt, 9, transport?.toLong())
                // Indices 10 to 16, from DeviationNote to MNote.
                listOf(deviationNote, star, cNote, hNote, bNote, dNote, mNote)
                    .forEachIndexed { i, s -> bindNullable(stmt, 10 + i, s) }
                // Fills the id column at the end of the query's list.
                stmt.bindLong(17, cachedHash.toLong())
            }
            else -> with(value as WorkTag) {
                // Both WorkTag columns take plain strings.
                stmt.bindString(1, tag)
                stmt.bindString(2, workSpecId)
            }
        }
    }

    /**
     * Any non-null value that is not a Long is cast to String, so other types throw
     * ClassCastException.
     */
    private fun bindNullable(stmt: SupportSQLiteStatement, index: Int, value: Any?) {
        when (value) {
            null -> stmt.bindNull(index)
            is Long -> stmt.bindLong(index, value)
            else -> stmt.bindString(index, value as String)
        }
    }
}
