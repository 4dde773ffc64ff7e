package com.evreren.transportvn.database

import roomdb.RoomDatabaseBase
import app.database.dao.StationIntervalsDao
import app.database.dao.TaxiDao
import app.database.dao.NameOfStationDao
import app.database.dao.IntervalsDao
import app.database.dao.StartTimeDao
import app.database.dao.SettingsDao
import app.database.dao.RouteDao

/**
 * A city's timetable database: each accessor gives the DAO of its table (routeDao() a RouteDao,
 * intervalDao() an IntervalsDao, and so on).
 */
abstract class AppDatabase : RoomDatabaseBase() {
    abstract fun routeDao(): RouteDao
    abstract fun intervalDao(): IntervalsDao
    abstract fun nameOfStationDao(): NameOfStationDao
    abstract fun startTimeDao(): StartTimeDao
    abstract fun stationIntervalDao(): StationIntervalsDao
    abstract fun settingDao(): SettingsDao
    abstract fun taxiDao(): TaxiDao
}
