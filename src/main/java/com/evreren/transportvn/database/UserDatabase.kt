package com.evreren.transportvn.database

import androidx.room.RoomDatabase

import app.database.dao.UserDao

/**
 * Favorite routes are kept in their own database, separate from the schedule tables cleared in
 * AppDatabase.
 */
abstract class UserDatabase : RoomDatabase() {
    abstract fun favoriteRouteDao(): UserDao
}
