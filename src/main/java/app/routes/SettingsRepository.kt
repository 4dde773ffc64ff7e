package app.routes

import app.database.dao.SettingsDao

/**
 * The city's settings (notes of the timetable, the about text).
 */
class SettingsRepository(val settingDao: SettingsDao)
