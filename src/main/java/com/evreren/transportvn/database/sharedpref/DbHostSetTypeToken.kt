package com.evreren.transportvn.database.sharedpref

import com.google.gson.reflect.TypeToken
import transit.schedule.City

/**
 * Допоміжний клас для серіалізації Set<City>
 * Потрібен для збереження даних в SharedPreferences.
 */
class DbHostSetTypeToken : TypeToken<Set<City>>()
