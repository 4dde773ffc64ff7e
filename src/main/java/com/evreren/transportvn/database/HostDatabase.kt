/*
 * Room database holding the Host table, reached through hostDao().
 */
package com.evreren.transportvn.database

import roomdb.RoomDatabaseBase

import app.database.dao.HostDao

abstract class HostDatabase : RoomDatabaseBase() {
    abstract fun hostDao(): HostDao
}
