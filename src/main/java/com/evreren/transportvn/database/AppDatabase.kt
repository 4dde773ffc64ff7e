package com.evreren.transportvn.database

import roomdb.RoomDatabaseBase
import app.database.dao.IdListDao
import app.database.dao.LiveListDao
import app.database.dao.RouteDao
import app.database.dao.RouteStationDao
import app.database.dao.RouteStopDao
import app.database.dao.SettingsDao
import app.database.dao.StationDao

/**
 * The return types, not the method names, decide what each accessor gives: routeDao() yields a
 * StationDao, intervalDao() a RouteStationDao, and so on.
 */
abstract class AppDatabase : RoomDatabaseBase() {
    abstract fun routeDao(): StationDao
    abstract fun intervalDao(): RouteStationDao
    abstract fun nameOfStationDao(): RouteDao
    abstract fun startTimeDao(): RouteStopDao
    abstract fun stationIntervalDao(): IdListDao
    abstract fun settingDao(): SettingsDao
    abstract fun taxiDao(): LiveListDao
}
