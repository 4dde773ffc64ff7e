/*
 * Base for settings classes backed by one private SharedPreferences file, which getPrefs opens on
 * first access. The companion helpers take the store as an argument, and notifyObservers pushes
 * the grid setting to every registered observer's view model.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import delegates.PrefDelegate
import kotlin.reflect.KProperty
import viewmodel.RouteObserver

abstract class PreferenceStore(protected val context: Context) {
    val prefsName: String = "mysettings"

    /**
     * The getSharedPreferences call is deferred until value is first read, and later reads reuse
     * the same instance.
     */
    private val prefs: Lazy<SharedPreferences> = lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    val observers: ArrayList<RouteObserver> = ArrayList<RouteObserver>()

    companion object {

        fun getPrefs(store: PreferenceStore): SharedPreferences {
            return store.prefs.value
        }

        // Pushes the current grid setting to every registered observer
        fun notifyObservers(store: PreferenceStore, property: KProperty<*>) {
            for (ob: RouteObserver in store.observers) {
                // postValue may be called from any thread, and the LiveData hands the value to
                // observers on the main thread later.
                ob.viewModel.isGridLiveData.postValue(ob.viewModel.settings.isGridPref)
            }
        }

        fun intPref(store: PreferenceStore, name: String) : PrefDelegate<Int?> {
            return PrefDelegate<Int?>(store, name, null, PrefType.Int)
        }
    }
}
