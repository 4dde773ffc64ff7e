/*
 * Room implementation of AppDatabase. createOpenHelper opens the file named in the configuration;
 * getRequiredTypeConverters and createInvalidationTracker describe the seven tables;
 * clearAllTables empties them. Six of the seven DAO getters are backed by ScheduleDao instances
 * that differ only in the number passed in. taxiDao is backed by a TaxiScheduleDao, and each DAO
 * is created on first use.
 */
package com.evreren.transportvn.database

import android.content.Context

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.database.dao.StationIntervalsDao
import app.database.dao.TaxiDao
import app.database.dao.NameOfStationDao
import app.database.dao.IntervalsDao
import app.database.dao.StartTimeDao
import app.database.dao.SettingsDao
import app.database.dao.RouteDao
import app.schedule.ScheduleDao
import app.schedule.TaxiScheduleDao

import java.util.HashMap

import roomdb.SchemaDelegate

@Suppress("DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so each DAO is built once per database instance even
   * when several threads reach it first. _routeDao is returned as a RouteDao, so ScheduleDao must
   * implement that type, and likewise for the five DAOs that follow.
   */
  private val _routeDao: ScheduleDao by lazy {
    ScheduleDao(this, 1)
  }

  private val _intervalDao: ScheduleDao by lazy {
    ScheduleDao(this, 2)
  }

  private val _nameOfStationDao: ScheduleDao by lazy {
    ScheduleDao(this, 3)
  }

  private val _startTimeDao: ScheduleDao by lazy {
    ScheduleDao(this, 4)
  }

  private val _stationIntervalDao: ScheduleDao by lazy {
    ScheduleDao(this, 5)
  }

  private val _settingDao: ScheduleDao by lazy {
    ScheduleDao(this, 6)
  }

  private val _taxiDao: TaxiScheduleDao by lazy {
    TaxiScheduleDao(this, 8)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper is the callback the SQLite helper invokes when the file is created, opened or
    // upgraded.
    val openCallback = RoomOpenHelper(config, SchemaDelegate(this, 1, 1), "12bcc1897a9fa4b39db52ef0d4ebd682", "cdc8f27e0b6fae264fc0c5400c8ebe00")
    val context: Context = config.context
    val name = config.name
    // noBackupDirectory false: the file is not placed in the no-backup directory.
    val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openCallback).noBackupDirectory(false).build()
    // Uses whatever SQLite helper factory the configuration carries, so whoever builds the
    // database chooses the helper type.
    return config.sqliteOpenHelperFactory.create(sqliteConfig)
  }

  /**
   * Every DAO maps to an empty list, meaning none of them needs a type converter.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val __map: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    val _list: List<Class<*>> = emptyList()
    __map.put(RouteDao::class.java, _list)
    val _list_1: List<Class<*>> = emptyList()
    __map.put(IntervalsDao::class.java, _list_1)
    val _list_2: List<Class<*>> = emptyList()
    __map.put(NameOfStationDao::class.java, _list_2)
    val _list_3: List<Class<*>> = emptyList()
    __map.put(StartTimeDao::class.java, _list_3)
    val _list_4: List<Class<*>> = emptyList()
    __map.put(StationIntervalsDao::class.java, _list_4)
    val _list_5: List<Class<*>> = emptyList()
    __map.put(SettingsDao::class.java, _list_5)
    val _list_6: List<Class<*>> = emptyList()
    __map.put(TaxiDao::class.java, _list_6)
    return __map
  }

  /**
   * The shadow-table and view maps are empty because none of the tables is a shadow table and no
   * view depends on them. Observers of these seven table names are told after writes made through
   * Room.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Interval", "NameOfStation", "Route", "Setting", "StartTime", "StationInterval", "Taxi")
  }

  /**
   * Deletes all rows of every table in one transaction. If any DELETE throws,
   * setTransactionSuccessful is skipped, endTransaction rolls all the deletes back, and the
   * exception propagates after the finally block.
   */
  override fun clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Interval`")
      _db.execSQL("DELETE FROM `NameOfStation`")
      _db.execSQL("DELETE FROM `Route`")
      _db.execSQL("DELETE FROM `Setting`")
      _db.execSQL("DELETE FROM `StartTime`")
      _db.execSQL("DELETE FROM `StationInterval`")
      _db.execSQL("DELETE FROM `Taxi`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This runs in finally, so it also happens after a rollback; the FULL checkpoint writes the
      // WAL back into the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction. When the caller already holds an outer
      // transaction, endTransaction above leaves it open and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun routeDao(): RouteDao = _routeDao

  override fun intervalDao(): IntervalsDao = _intervalDao

  override fun nameOfStationDao(): NameOfStationDao = _nameOfStationDao

  override fun startTimeDao(): StartTimeDao = _startTimeDao

  override fun stationIntervalDao(): StationIntervalsDao = _stationIntervalDao

  override fun settingDao(): SettingsDao = _settingDao

  override fun taxiDao(): TaxiDao = _taxiDao
}
