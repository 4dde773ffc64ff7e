/*
 * Shared callback for the navigation LiveData chains, with its job picked by the index given at
 * construction. Index 1 saves and tracks the compact-mode flag. Index 0 turns a city list into
 * menu sections. Index 2 compares the selected city's version with a freshly fetched list and
 * answers dbUpdateResult. Any other index forwards a city resource into citiesResource. Every
 * index except 1 expects a Resource.
 */
package app.navigation

import app.analytics.SelectedMainViewModeProperty
import app.data.Resource
import app.data.ResourceStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import transit.schedule.City
import java.text.Collator
import java.util.Locale

internal class ViewModelAction(val index: Int, val viewModel: NavViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> handleResult(value as Resource<*>)
            1 -> {
                // value must be a non-null Boolean; each emission is saved and tracked once.
                viewModel.prefHelper.isGridPref = value as Boolean
                viewModel.analytics.track(SelectedMainViewModeProperty(value))
            }
            else -> handleResult(value as Resource<*>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun handleResult(resource: Resource<*>) {
        when (index) {
            0 -> {
                val newSections = ArrayList<NavViewSection>()
                // With null data the list stays empty. Otherwise it holds the header, the four
                // fixed entries, SpaceItem and SelectCityItem, then the sorted cities.
                if ((resource.data as List<City>?) != null) {
                    newSections.apply {
                        add(NavHeaderItem)
                        addAll(listOf(app.navigation.CheckDbUpdateItem(), ContactUsItem(), AboutUsItem(), CompactToggleSection(viewModel.compactMode)))
                        // PRIMARY strength compares only base letters under Ukrainian rules, so
                        // case and accents do not change the order.
                        val collator = Collator.getInstance(Locale("uk", "UA")).apply { strength = Collator.PRIMARY }
                        // Each row takes its name from the city's en field and copies its
                        // selection flag.
                        val cities = (resource.data as List<City>).map { CitySection(it.id, it.en, it.isSelected) }
                        val sorted = cities.sortedWith(CollatorComparator(collator))
                        addAll(listOf(SpaceItem, SelectCityItem))
                        addAll(sorted)
                    }
                }
                // Only a non-empty city list is posted as SUCCESS; otherwise the incoming status
                // and exception pass through. For example, an empty list gives the seven fixed
                // rows with no cities, and null data gives an empty list.
                viewModel.sections.postValue(
                    if ((resource.data as List<City>?)?.isEmpty() == false) Resource(ResourceStatus.SUCCESS, newSections, null)
                    else Resource(resource.status, newSections, resource.exception)
                )
            }
            2 -> {
                val status = resource.status
                if (status == ResourceStatus.SUCCESS && resource.data != null) {
                    val selectedCity = (viewModel.citiesResource.value?.data as List<City>?)?.firstOrNull { it.isSelected }
                    if (selectedCity != null) {
                        val fetchedCity = (resource.data as List<City>).firstOrNull { it.id == selectedCity.id }
                        // An update exists only when the fetched copy of the selected city has a
                        // newer version; a city missing from the fetched list counts as no
                        // update.
                        val hasUpdate = (fetchedCity != null) && fetchedCity.version > selectedCity.version
                        viewModel.dbUpdateResult.postValue(Resource(ResourceStatus.SUCCESS, hasUpdate, null))
                    } else {
                        // Nothing is posted in this case, so NavObserver gets no answer from this
                        // check and keeps waiting.
                        FirebaseCrashlytics.getInstance().recordException(Exception("Can't check db update: No selected city!"))
                    }
                } else {
                    // Set at once: a new check (LOADING) replaces the previous answer before a new
                    // observer of dbUpdateResult could be handed that old answer.
                    viewModel.dbUpdateResult.value = Resource(status, null, resource.exception)
                }
            }
            else -> viewModel.citiesResource.postValue(resource)
        }
    }
}
