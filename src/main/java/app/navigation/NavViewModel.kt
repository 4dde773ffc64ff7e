/*
 * View model for navigation that ties the city list, the update-check answer and the compact-mode
 * flag into LiveData the fragment observes. City results loaded by observeCities reach
 * citiesResource. From there ViewModelAction 0 rebuilds the menu into sections. compactMode starts
 * from preferences, and every value is saved back and tracked while sections is active.
 */
package app.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.data.Resource
import prefs.SettingsPrefs
import app.routes.HostRepository
import app.resource.CityListResource

class NavViewModel(
    val cityRepository: HostRepository,
    val prefHelper: SettingsPrefs,
    val analytics: Analytics
) : ViewModel() {

    val citiesResource = MediatorLiveData<Resource<*>>()
    val dbUpdateResult = MediatorLiveData<Resource<*>>()
    val sections = MediatorLiveData<Resource<*>>()

    val compactMode = MutableLiveData<Boolean>()
    /**
     * The current city source is kept so the next observeCities call can detach it.
     */
    private var cities: LiveData<Resource<*>>? = null

    init {
        val observeCompactMode = ViewModelAction(index=1, viewModel=this)
        val combine = MediatorLiveData<Resource<*>>()
        sections.addSource(citiesResource, ViewModelAction(index=0, viewModel=this))
        compactMode.value = prefHelper.isGridPref
        combine.addSource(compactMode, observeCompactMode)
        // The empty observer only keeps combine, and through it the compact-mode saver, active
        // while sections is observed. The initial value also passes once when combine is first
        // activated.
        sections.addSource(combine) {}
    }

    @Suppress("UNCHECKED_CAST")
    fun observeCities() {
        // Each call builds a fresh CityListResource in place of the last source; the retry
        // snackbars and the update dialog both come through here.
        this.cities?.let { citiesResource.removeSource(it) }
        val cities = CityListResource(cityRepository, cityRepository.appExecutors).result as LiveData<Resource<*>>
        this.cities = cities
        val observer = ViewModelAction(index=3, viewModel=this)
        citiesResource.addSource(cities, observer)
    }
}
