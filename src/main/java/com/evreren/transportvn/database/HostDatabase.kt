package com.evreren.transportvn.database

import androidx.room.RoomDatabase

import app.database.dao.HostDao

/**
 * Kept apart from the schedule data, which is in AppDatabase, so hosts survive that database being
 * cleared.
 */
abstract class HostDatabase : RoomDatabase() {
    abstract fun hostDao(): HostDao
}
