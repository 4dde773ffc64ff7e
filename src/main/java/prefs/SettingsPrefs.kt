package prefs

import app.analytics.Analytics
import analytics.DefaultCityEvent
import android.content.Context
import com.google.gson.reflect.TypeToken
import delegates.PrefDelegate
import com.google.gson.Gson
import transit.schedule.City

class SettingsPrefs(context: Context, gson: Gson, analytics: Analytics) : PreferenceStore(context) {

    var dbHostsPref: String? by PrefDelegate<String?>(this, "db_hosts", null, PrefType.String)
    var appVersion: Int? by PreferenceStore.intPref(this, "app_version")
    var cityIdPref: Int? by PreferenceStore.intPref(this, "cityID")
    var isGridPref: Boolean? by PrefDelegate<Boolean?>(this, "isGrid", false, PrefType.Boolean)

    private val gson = gson

    private val analytics = analytics

    @Suppress("UNCHECKED_CAST")
    fun getDbHosts(): Set<City>? {
        // The anonymous TypeToken keeps Set<City> available at runtime for parsing.
        val type = object : TypeToken<Set<City>>() {}
        // The JSON is parsed again on every call, and an unset pref gives null.
        val dbSet: Set<City>? = if (dbHostsPref != null) gson.fromJson(dbHostsPref, type.type) as Set<City>? else null
        return dbSet
    }

    // Stores the hosts and reports the one marked as default
    fun setDbHosts(dbHostsDb: Set<City>?) {
        val dbHostsPrefValue = gson.toJson(dbHostsDb)
        dbHostsPref = dbHostsPrefValue
        // This reads back the stored value instead of the argument. With no host selected,
        // or no hosts at all, the event is still tracked with null.
        val defaultHost = getDbHosts()?.firstOrNull { it.isSelected }
        val eventAddCompleted = DefaultCityEvent(defaultHost)
        analytics.track(eventAddCompleted)
    }


}
