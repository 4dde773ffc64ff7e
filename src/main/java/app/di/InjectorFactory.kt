/*
 * dagger-android calls create and then inject on the same object. inject first finds the app
 * component, whether this injector was built over AppComponent or over a city's
 * ViewModelComponent. It then sets Analytics on any RozkladFragment, casts the instance by kind,
 * and assigns its view model, factory or adapter.
 */
package app.di

import app.analytics.Analytics
import app.navigation.NavViewModel
import app.routeview.RouteViewModel
import app.taxi.ui.TaxiGroupAdapter
import app.taxi.ui.TaxiNumberViewModel
import app.ui.state.OnGroupClickListener
import com.evreren.transportvn.ui.RozkladFragment
import com.evreren.transportvn.ui.activity.MainActivity
import com.evreren.transportvn.ui.favorites.FavoriteRoutesFragment
import com.evreren.transportvn.ui.navview.NavigationViewFragment
import com.evreren.transportvn.ui.other.AboutUsFragment
import com.evreren.transportvn.ui.routeview.RoutesFragment
import com.evreren.transportvn.ui.stations.StationsFragment
import com.evreren.transportvn.ui.taxi.TaxiFragment
import com.evreren.transportvn.ui.timetable.TimetableGridFragment
import com.evreren.transportvn.ui.timetable.TimetablePagerFragment
import com.evreren.transportvn.ui.timetable.TimetableStationsFragment
import dagger.android.AndroidInjector
import favorites.FavoritesViewModel
import main.MainViewModel
import viewmodels.SettingsViewModel
import work.ViewClickLambda

/**
 * The members injectors of MainActivity and the fragments (dagger-android's AndroidInjector with
 * its factory), merged: kind picks the class, component (AppComponent or the city's
 * ViewModelComponent) gives what is set.
 */
class InjectorFactory(private val component: Any, private val kind: Int) : AndroidInjector.Factory<Any>, AndroidInjector<Any> {
    /**
     * Returning this works because the injector keeps no per-instance state; the instance is
     * passed again to inject.
     */
    override fun create(instance: Any): AndroidInjector<Any> = this

    override fun inject(instance: Any) {
        // Kinds 2 and above need a ViewModelComponent, because city!! throws when the component is
        // an AppComponent.
        val city = component as? ViewModelComponent
        val app = city?.parent ?: component as AppComponent
        // This runs before the kind-specific step, so every RozkladFragment gets Analytics
        // whatever its kind.
        if (instance is RozkladFragment) {
            instance.analytics = app.analyticsProvider.get() as Analytics
        }
        when (kind) {
            0 -> (instance as MainActivity).viewModel = app.mainViewModelProvider.get() as MainViewModel
            1 -> (instance as NavigationViewFragment).viewModel = app.navViewModelProvider.get() as NavViewModel
            2 -> (instance as RoutesFragment).viewModel = city!!.routeViewModelProvider.get() as RouteViewModel
            3 -> (instance as FavoriteRoutesFragment).viewModel = city!!.favoritesViewModelProvider.get() as FavoritesViewModel
            // The timetable and station fragments get the ViewModelFactory, which holds providers
            // for several view model classes, rather than a single view model.
            4 -> (instance as TimetablePagerFragment).viewModelFactory = city!!.viewModelFactoryProvider.get()
            5 -> (instance as TimetableGridFragment).viewModelFactory = city!!.viewModelFactoryProvider.get()
            6 -> with(instance as TaxiFragment) {
                viewModelFactory = city!!.viewModelFactoryProvider.get()
                // The adapter starts with an empty list; inside with, this is the TaxiFragment, so
                // the click lambda (ViewClickLambda kind 9) is bound to that fragment.
                taxiAdapter = TaxiGroupAdapter(emptyList(), OnGroupClickListener.TAXI_CLICK, ViewClickLambda(9, this))
                // city is smart-cast to non-null after the city!! above, so no second !! is
                // needed.
                viewModel = city.taxiNumberViewModelProvider.get() as TaxiNumberViewModel
            }
            7 -> (instance as AboutUsFragment).viewModel = city!!.settingsViewModelProvider.get() as SettingsViewModel
            // Any kind not listed here, including 9, falls to the else branch and is cast to
            // StationsFragment.
            8 -> (instance as TimetableStationsFragment).viewModelFactory = city!!.viewModelFactoryProvider.get()
            else -> (instance as StationsFragment).viewModelFactory = city!!.viewModelFactoryProvider.get()
        }
    }
}
