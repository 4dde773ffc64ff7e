/*
 * Builds one city's object graph on top of the app component. The city's database comes from the
 * holder's city and the app's settings prefs, seven DAOs are read from that database, and
 * repositories are built on the DAOs. View models and a ViewModelFactory then draw on those
 * repositories and on app-wide providers such as the executors and Analytics. Properties
 * initialise in declaration order, so each provider may only use ones declared above it.
 */
package app.di

import app.database.dao.TaxiDao
import app.database.dao.SettingsDao
import app.database.dao.RouteDao
import app.networking.ServiceProvider
import app.routes.RepositoryProvider
import app.routes.RouteRepository
import app.routes.SettingsRepository
import app.routes.TaxiRepository
import app.taxi.ui.TaxiNumberViewModel
import app.timetable.TimetableViewModel
import app.timetable.TimetableViewModelProvider
import app.ui.stations.StationRouteViewModel
import dagger.android.AndroidInjector
import datamodule.DatabaseModule
import di.DaoProvider
import di.MultiProvider
import di.ViewModelFactory
import favorites.FavoritesViewModel_Factory
import javax.inject.Provider
import prefs.ServiceFactory
import viewmodels.ViewModelProviderFactory

/**
 * The component of the selected city (a subcomponent of AppComponent, written out as Dagger
 * generates it): the city's database, its DAOs and repositories held once, the view models of its
 * screens and the injectors of the nine fragments that show them.
 */
class ViewModelComponent(@JvmField val parent: AppComponent, @JvmField val cityHolder: CityHolder, vararg modules: Any) {
    /**
     * Only the first module is used, and it is passed to every provider here that takes a module;
     * first() throws if no module is given.
     */
    private val module = modules.first()
    private val databaseModule = DatabaseModule()
    /**
     * ServiceProvider kind 2 over the holder yields the city, which the database and the
     * favourites counter are built for.
     */
    private val cityProvider = ServiceProvider(2, cityHolder)
    /**
     * Built like the worker's database in AppComponent (MultiProvider kind 0 with the application,
     * city and prefs), but single keeps one per component, so all seven DAOs read the same
     * instance.
     */
    private val appDatabaseProvider = single(MultiProvider(module, parent.applicationProvider, cityProvider, parent.settingsPrefsProvider, 0))
    /**
     * The ids 0 to 6 choose which DAO DaoProvider reads, in the order of these fields.
     */
    private val intervalDaoProvider = dao(0)
    private val nameOfStationDaoProvider = dao(1)
    private val routeDaoProvider = dao(2)
    private val settingDaoProvider = dao(3)
    private val startTimeDaoProvider = dao(4)
    private val stationIntervalDaoProvider = dao(5)
    private val taxiDaoProvider = dao(6)

    /**
     * The route, settings and taxi repositories are built inline from one DAO each; a wrong DAO id
     * would make the cast fail at get().
     */
    private val routeRepositoryProvider: Provider<Any> = single(Provider<Any> { RouteRepository(routeDaoProvider.get() as RouteDao) })
    /**
     * RepositoryProvider kind 1 combines the station-name, interval and station-interval DAOs with
     * the app's executors.
     */
    private val stationIntervalRepositoryProvider: Provider<Any> = single(RepositoryProvider(module, nameOfStationDaoProvider,
        intervalDaoProvider, stationIntervalDaoProvider, parent.appExecutorsProvider, 1))
    /**
     * ServiceFactory kind 1 builds the start-time repository from the start-time and settings
     * DAOs.
     */
    private val startTimeRepositoryProvider: Provider<Any> = single(ServiceFactory(module, startTimeDaoProvider, settingDaoProvider, 1))
    private val settingsRepositoryProvider: Provider<Any> = single(Provider<Any> { SettingsRepository(settingDaoProvider.get() as SettingsDao) })
    private val taxiRepositoryProvider: Provider<Any> = single(Provider<Any> { TaxiRepository(taxiDaoProvider.get() as TaxiDao) })
    /**
     * MultiProvider kind 3 combines the city database, the app's user DAO and the city; the
     * favourites and timetable view models share this one instance.
     */
    private val cityFavoriteCounterProvider: Provider<Any> = single(MultiProvider(module, appDatabaseProvider, parent.userDaoProvider, cityProvider, 3))

    /**
     * The view model providers are not wrapped in single, so the component keeps no view model,
     * while the repositories they draw on are shared.
     */
    @JvmField val routeViewModelProvider: Provider<Any> = RepositoryProvider(module, routeRepositoryProvider, stationIntervalRepositoryProvider,
        parent.selectedHostProvider, parent.settingsPrefsProvider, 2)
    @JvmField val favoritesViewModelProvider: Provider<Any> = FavoritesViewModel_Factory(parent, routeRepositoryProvider,
        stationIntervalRepositoryProvider, cityFavoriteCounterProvider, startTimeRepositoryProvider, parent.appExecutorsProvider)
    /**
     * ViewModelProviderFactory kinds 0 and 1 build the settings and taxi-number view models from
     * one repository each.
     */
    @JvmField val settingsViewModelProvider: Provider<Any> = ViewModelProviderFactory(parent, settingsRepositoryProvider, 0)
    @JvmField val taxiNumberViewModelProvider: Provider<Any> = ViewModelProviderFactory(parent, taxiRepositoryProvider, 1)
    /**
     * Each get() builds a new ViewModelFactory with a new map; its taxi entry is the same provider
     * the taxi fragment's injector reads directly.
     */
    @JvmField val viewModelFactoryProvider: Provider<ViewModelFactory> = Provider {
        ViewModelFactory(mapOf(
            StationRouteViewModel::class.java to ServiceFactory(module, routeRepositoryProvider, stationIntervalRepositoryProvider, 2),
            TimetableViewModel::class.java to TimetableViewModelProvider(module, routeRepositoryProvider, startTimeRepositoryProvider,
                stationIntervalRepositoryProvider, settingsRepositoryProvider, cityFavoriteCounterProvider, parent.analyticsProvider),
            TaxiNumberViewModel::class.java to taxiNumberViewModelProvider))
    }

    /**
     * Each injector is a new InjectorFactory over this component, and the kind picks the fragment
     * in InjectorFactory.inject.
     */
    @JvmField val routesFragmentInjectorProvider: Provider<AndroidInjector.Factory<*>> = injector(2)
    @JvmField val favoriteRoutesFragmentInjectorProvider: Provider<AndroidInjector.Factory<*>> = injector(3)
    @JvmField val timetablePagerFragmentInjectorProvider: Provider<AndroidInjector.Factory<*>> = injector(4)
    /**
     * The weekend and weekday timetable fragments share kind 5, which inject handles as
     * TimetableGridFragment.
     */
    @JvmField val timetableWeekendFragmentInjectorProvider: Provider<AndroidInjector.Factory<*>> = injector(5)
    @JvmField val timetableWeekdayFragmentInjectorProvider: Provider<AndroidInjector.Factory<*>> = injector(5)
    @JvmField val timetableStationsFragmentInjectorProvider: Provider<AndroidInjector.Factory<*>> = injector(8)
    @JvmField val taxiFragmentInjectorProvider: Provider<AndroidInjector.Factory<*>> = injector(6)
    @JvmField val aboutUsFragmentInjectorProvider: Provider<AndroidInjector.Factory<*>> = injector(7)
    /**
     * Kind 9 has no case of its own in inject and reaches the else branch, which handles
     * StationsFragment.
     */
    @JvmField val stationsFragmentInjectorProvider: Provider<AndroidInjector.Factory<*>> = injector(9)

    /**
     * single wraps every DAO provider, so each DAO is read from the database once per component.
     */
    private fun dao(id: Int): Provider<Any> = single(DaoProvider(databaseModule, appDatabaseProvider, id))

    private fun injector(kind: Int): Provider<AndroidInjector.Factory<*>> = Provider { InjectorFactory(this, kind) }
}
