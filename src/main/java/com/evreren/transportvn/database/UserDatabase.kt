/*
 * Room database holding the FavoriteRoute table, reached through favoriteRouteDao().
 */
package com.evreren.transportvn.database

import roomdb.RoomDatabaseBase

import app.database.dao.UserDao

abstract class UserDatabase : RoomDatabaseBase() {
    abstract fun favoriteRouteDao(): UserDao
}
