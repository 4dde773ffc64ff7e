/*
 * Reads and writes one SharedPreferences entry through Kotlin property delegation. Both directions
 * use the preferences of the store passed to the constructor, not thisRef.
 */
package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.PrefType
import prefs.PreferenceStore

/**
 * A property kept in the store's preferences under [key] as [type]; [default] while it is unset.
 * Setting it tells the store's observers; setting null removes it.
 */
class PrefDelegate<T>(
    private val store: PreferenceStore,
    private val key: String,
    private val default: T,
    private val type: PrefType
) : ReadWriteProperty<PreferenceStore, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): T {
        val prefs = PreferenceStore.getPrefs(store)
        // An unset key gives default, so the fallback values passed to the getters below are never
        // what is returned.
        if (!prefs.contains(key)) return default
        return when (type) {
            PrefType.Int -> prefs.getInt(key, 0)
            PrefType.String -> prefs.getString(key, null)
            PrefType.Boolean -> prefs.getBoolean(key, false)
        } as T
    }

    override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: T) {
        val editor = PreferenceStore.getPrefs(store).edit()
        when {
            // Null removes the key, so the next read gives default again.
            value == null -> editor.remove(key)
            type == PrefType.Int -> editor.putInt(key, value as Int)
            type == PrefType.String -> editor.putString(key, value as String)
            else -> editor.putBoolean(key, value as Boolean)
        }
        editor.apply()
        // Observers are told after apply, which updates the in-memory values at once, so an
        // observer's read sees the new value.
        PreferenceStore.notifyObservers(store, property)
    }
}
