/*
 * Handles clicks on navigation-menu sections, running each branch in the scope of the navigation
 * fragment. A city click stores a new single selection through the city repository's DAO. The
 * contact entry opens an email chooser filled with app and device details, and the about entry
 * navigates to the about screen. The update entry starts a remote version check whose answer
 * NavObserver shows. Whichever section was clicked, the drawer is then closed if the fragment has
 * a drawerView.
 */
package app.navigation

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MediatorLiveData
import app.data.Resource
import app.data.ResourceStatus
import transit.schedule.City
import navigation.Navigation
import app.util.withSelected
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.activity.MainActivity
import com.evreren.transportvn.ui.navview.NavigationViewFragment
import com.evreren.transportvn.ui.navview.NavigationViewFragmentDirections.openAboutUs

internal class NavSectionClickHandler(receiver: NavigationViewFragment) : (NavViewSection) -> Unit {
    private val fragment = receiver

    @Suppress("UNCHECKED_CAST")
    override fun invoke(navItem: NavViewSection) {
        with(fragment) {
            when (navItem) {
                is CitySection -> {
                    val viewModel = this.viewModel
                    val citiesResource = viewModel.citiesResource
                    // The city is looked up by id in the latest cached list. With no cached data
                    // or no match, nothing is written.
                    val selectedHost = (citiesResource.value?.data as List<City>?)?.firstOrNull { it.id == navItem.cityId }
                    if (selectedHost != null) {
                        val hosts = citiesResource.value!!.data!! as List<City>
                        val repository = viewModel.cityRepository
                        // Picking the current city writes nothing. Otherwise each city goes
                        // through withSelected(it == selectedHost): clicking id 5 in [3 selected,
                        // 5] gives [3 unselected, 5 selected]. The list is then written through
                        // hostDao and refreshed.
                        if (!selectedHost.isSelected) {
                            val updatedHosts = hosts.map { it.withSelected(it == selectedHost) }
                            repository.hostDao.update(updatedHosts)
                            repository.hostDao.refresh()
                        }
                    }
                }

                is ContactUsItem -> {
                    val writeEmailIntent = Intent(Intent.ACTION_SENDTO).apply {
                        type = "message/rfc822"
                        putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.contact_us_email)))
                        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_us_subject))
                        data = Uri.parse("mailto:")
                        // With no attached activity the safe-call chain stops before
                        // packageName!!, so appInfo is null and the version argument in the body
                        // is null.
                        val appInfo = activity?.packageManager?.getPackageInfo(activity?.packageName!!, PackageManager.GET_META_DATA)
                        val deviceName = Build.MODEL + " (" + Build.PRODUCT + ")"
                        putExtra(Intent.EXTRA_TEXT, resources.getString(
                            R.string.contact_us_text, appInfo?.versionName, Build.VERSION.SDK_INT.toString(), Build.DEVICE, deviceName))
                    }
                    startActivity(Intent.createChooser(writeEmailIntent, getString(R.string.contact_us_chooser_title)))
                }

                is AboutUsItem -> Navigation.navigateSafe((activity as MainActivity).navController!!, openAboutUs(), R.id.routesFragment)

                is app.navigation.CheckDbUpdateItem -> {
                    val viewModel = this.viewModel
                    val repository = viewModel.cityRepository
                    // Each check gets its own MediatorLiveData that starts at LOADING and is fed
                    // through RemoteCitiesHandler. A new source is needed per click because
                    // MediatorLiveData.addSource throws if the same source is added again with a
                    // different observer.
                    val result = MediatorLiveData<Resource<*>>()
                    result.value = Resource(ResourceStatus.LOADING, null, null)
                    val remoteCities = repository.hostsClient.getHosts()
                    val remoteCitiesHandler = RemoteCitiesHandler(3, result, repository)
                    result.addSource(remoteCities) { remoteCitiesHandler.invoke(it) }
                    // ViewModelAction index 2 compares the selected city's version with the
                    // fetched one.
                    viewModel.dbUpdateResult.addSource(result, ViewModelAction(index = 2, viewModel = viewModel))
                    // The observer is tied to the fragment's lifecycle, so the answer is delivered
                    // only while the fragment is started.
                    this.viewModel.dbUpdateResult.observe(this, NavObserver(0, this))
                }
            }
            val drawerView = drawerView
            if (drawerView != null) {
                // drawerView is cast to MainActivity, so whenever it is set it must be that
                // activity.
                val binding = (drawerView as MainActivity).binding
                binding!!.drawerLayout.closeDrawers()
            }
        }
    }
}
