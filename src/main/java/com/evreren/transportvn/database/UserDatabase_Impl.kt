/*
 * Room implementation of UserDatabase over a single table, FavoriteRoute. favoriteRouteDao()
 * returns a UserDao built lazily, and clearAllTables removes every row.
 */
package com.evreren.transportvn.database

import android.content.Context

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.database.dao.UserDao

import java.util.HashMap

import roomdb.SchemaDelegate

@Suppress("DEPRECATION")
class UserDatabase_Impl : UserDatabase() {
  /**
   * Synchronized lazy initialization gives one UserDao per database instance, built on first
   * access.
   */
  private val _favoriteRouteDao: UserDao by lazy {
    UserDao(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val openCallback = RoomOpenHelper(config, SchemaDelegate(this, 1, 3), "d999a6eac172fb18174702e3d5df4a50", "6f13f5c601108871b50a5957c6f7edc7")
    val context: Context = config.context
    val name = config.name
    val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openCallback).noBackupDirectory(false).build()
    return config.sqliteOpenHelperFactory.create(sqliteConfig)
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val __map: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    val _list: List<Class<*>> = emptyList()
    // UserDao needs no type converters, hence the empty list.
    __map.put(UserDao::class.java, _list)
    return __map
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavoriteRoute")
  }

  /**
   * Must not run on the main thread. The DELETE is rolled back if it throws. The checkpoint still
   * runs, and VACUUM runs only when no outer transaction remains open, because SQLite forbids it
   * inside one.
   */
  override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `FavoriteRoute`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun favoriteRouteDao(): UserDao = _favoriteRouteDao
}
