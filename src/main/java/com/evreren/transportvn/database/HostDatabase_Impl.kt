/*
 * Room implementation of HostDatabase over a single table, Host. createOpenHelper opens the
 * configured file, the converter and tracker methods list that table, and clearAllTables empties
 * it.
 */
package com.evreren.transportvn.database

import android.content.Context

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import app.database.dao.HostDao

import java.util.HashMap

import roomdb.SchemaDelegate

@Suppress("DEPRECATION")
class HostDatabase_Impl : HostDatabase() {
  /**
   * Created on the first call to hostDao() and kept for the life of this database instance.
   */
  private val _hostDao: HostDao by lazy {
    HostDao(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val openCallback = RoomOpenHelper(config, SchemaDelegate(this, 1, 2), "75e36b1bea72df91453e94a61aca257c", "63a5cb21ba3b05d5f950726939f11c17")
    val context: Context = config.context
    val name = config.name
    val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openCallback).noBackupDirectory(false).build()
    return config.sqliteOpenHelperFactory.create(sqliteConfig)
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val __map: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    val _list: List<Class<*>> = emptyList()
    __map.put(HostDao::class.java, _list)
    return __map
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Observers registered on Host are notified after Room writes to it; the empty maps mean there
    // are no shadow tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Host")
  }

  /**
   * Host rows are deleted inside a transaction. The WAL checkpoint and VACUUM run in finally, even
   * after a failed delete. VACUUM is skipped while an outer transaction is still open, since
   * SQLite rejects it there.
   */
  override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Host`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun hostDao(): HostDao = _hostDao
}
