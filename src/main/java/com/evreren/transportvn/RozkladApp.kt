/*
 * Builds the app-wide Dagger graph when the process starts, then sets up logging, Firebase, ads
 * and WorkManager, and schedules DbDownloaderWorker every 15 minutes while a network is connected.
 * Activity and fragment injection goes through androidInjector. At first that injector knows only
 * MainActivity and NavigationViewFragment. initCityComponent builds a ViewModelComponent for one
 * City and swaps in a map that also covers that city's nine fragment classes. onCreate calls
 * initCityComponent itself when hostDao returns a selected host, so component, cityRepository and
 * hostDao are all set before it runs.
 */
package com.evreren.transportvn

import android.app.Application
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.measurement.f1_2
import com.evreren.transportvn.ui.activity.MainActivity
import com.evreren.transportvn.ui.favorites.FavoriteRoutesFragment
import com.evreren.transportvn.ui.navview.NavigationViewFragment
import com.evreren.transportvn.ui.other.AboutUsFragment
import com.evreren.transportvn.ui.routeview.RoutesFragment
import com.evreren.transportvn.ui.stations.StationsFragment
import com.evreren.transportvn.ui.taxi.TaxiFragment
import com.evreren.transportvn.ui.timetable.TimetablePagerFragment
import com.evreren.transportvn.ui.timetable.TimetableStationsFragment
import com.evreren.transportvn.ui.timetable.TimetableWeekdayFragment
import com.evreren.transportvn.ui.timetable.TimetableWeekendFragment
import com.evreren.transportvn.worker.DbDownloaderWorker
import app.routes.HostRepository
import app.binding.BindingModule
import app.database.dao.HostDao
import app.di.AppComponent
import app.di.AppComponentBuilder
import app.di.CityHolder
import app.di.CityModule
import app.di.RootComponent
import app.di.ViewModelComponent
import app.logging.LogTree
import app.module.ApplicationModule
import app.provision.ProvisionModule
import app.schedule.ScheduleComponentBuilder
import app.support.SupportModule
import app.work.AppWorkerFactory
import dagger.android.AndroidInjector
import dagger.internal.MapBuilder
import javax.inject.Provider
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import java.util.Collections
import java.util.concurrent.TimeUnit
import com.google.firebase.FirebaseApp
import timber.log.Timber
import transit.schedule.City

class RozkladApp : Application(), HasAndroidInjector {

    /**
     * Replaced whole by onCreate and by each initCityComponent call; anything injected afterwards
     * uses the latest map, while objects already injected keep what they were given.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    /**
     * Set in onCreate and cast to AppComponent wherever it is used; reading it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var component: RootComponent
    /**
     * This field and hostDao are read from the component's providers in onCreate, then read again
     * from the builder's parent in initCityComponent.
     */
    lateinit var cityRepository: HostRepository
    lateinit var hostDao: HostDao
    /**
     * Holds the component built by the latest initCityComponent call, and stays uninitialized when
     * no host is selected.
     */
    lateinit var cityComponent: ViewModelComponent

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Builds the per-city component for host and points injection at it. This needs component to
     * be set already, so it can only run after onCreate has built it. Each call replaces
     * cityComponent, androidInjector, cityRepository and hostDao.
     */
    fun initCityComponent(host: City) {
        Timber.d("initCityComponent")
        val appComponent = component as AppComponent
        val builder = ScheduleComponentBuilder(appComponent.appComponent)
        val cityHolder = CityHolder(host)
        builder.cityHolder = cityHolder
        val parent = builder.appComponent as AppComponent
        // cityHolder is the same instance already given to the builder, so the builder and the
        // component share one host.
        val cityComponent = ViewModelComponent(parent, cityHolder, ProvisionModule(null), BindingModule(26),
                CityModule(29, null), ProvisionModule(null), BindingModule(28), SupportModule(), SupportModule(),
                ProvisionModule(null), SupportModule(), SupportModule(), ProvisionModule(null), SupportModule())
        this.cityComponent = cityComponent

        // The argument 11 equals the number of put() registrations below. MainActivity and
        // NavigationViewFragment still come from parent; the other nine come from the city
        // component.
        val injectors = MapBuilder.newMapBuilder<Class<*>, Provider<AndroidInjector.Factory<*>>>(11)
        injectors.put(MainActivity::class.java, parent.mainActivityInjectorProvider)
        injectors.put(NavigationViewFragment::class.java, parent.navigationViewFragmentInjectorProvider)
        injectors.put(RoutesFragment::class.java, cityComponent.routesFragmentInjectorProvider)
        injectors.put(FavoriteRoutesFragment::class.java, cityComponent.favoriteRoutesFragmentInjectorProvider)
        injectors.put(TimetablePagerFragment::class.java, cityComponent.timetablePagerFragmentInjectorProvider)
        injectors.put(TimetableWeekendFragment::class.java, cityComponent.timetableWeekendFragmentInjectorProvider)
        injectors.put(TimetableWeekdayFragment::class.java, cityComponent.timetableWeekdayFragmentInjectorProvider)
        injectors.put(TimetableStationsFragment::class.java, cityComponent.timetableStationsFragmentInjectorProvider)
        injectors.put(TaxiFragment::class.java, cityComponent.taxiFragmentInjectorProvider)
        injectors.put(AboutUsFragment::class.java, cityComponent.aboutUsFragmentInjectorProvider)
        injectors.put(StationsFragment::class.java, cityComponent.stationsFragmentInjectorProvider)
        // The second, string-keyed injector map is empty, so lookups go by class only, and a class
        // missing from the first map has no injector.
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectors.build(), Collections.emptyMap())
        cityRepository = parent.cityRepositoryProvider.get()
        hostDao = parent.hostDaoProvider.get()
    }

    /**
     * The order matters. The component comes first because the injector map, cityRepository,
     * hostDao and the worker factory all read its providers. WorkManager is initialized before
     * getInstance. The selected host is looked up last, so initCityComponent overrides the
     * two-entry injector.
     */
    override fun onCreate() {
        super.onCreate()

        // The builder is filled but not used further; the component is created directly below
        val componentBuilder = AppComponentBuilder()
        componentBuilder.application = this
        componentBuilder.seedInstance = this
        component = AppComponent(ApplicationModule(),
                ProvisionModule(null),
                ProvisionModule(null),
                ProvisionModule(null),
                SupportModule(),
                BindingModule(27),
                BindingModule(29),
                this)

        val appComponent = component as AppComponent
        // Only the two app-level injectors; the nine city fragments are added by
        // initCityComponent.
        val injectors = MapBuilder.newMapBuilder<Class<*>, Provider<AndroidInjector.Factory<*>>>(2)
        injectors.put(MainActivity::class.java, appComponent.mainActivityInjectorProvider)
        injectors.put(NavigationViewFragment::class.java, appComponent.navigationViewFragmentInjectorProvider)
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectors.build(), Collections.emptyMap())
        cityRepository = appComponent.cityRepositoryProvider.get()
        hostDao = appComponent.hostDaoProvider.get()

        // Planted before the first Timber.d call below, so that call is logged.
        initLogging()
        Timber.d("Application onCreate")

        FirebaseApp.initializeApp(this)

        MobileAds.initialize(this)

        // WorkManager creates DbDownloaderWorker through the component's provider, and that worker
        // class is the only entry in the map.
        val workerFactory = AppWorkerFactory(Collections.singletonMap(DbDownloaderWorker::class.java,
                (component as AppComponent).dbDownloaderWorkerProvider))
        val workConfig = Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build()

        // Initialize WorkManager with the workConfig
        WorkManager.initialize(this, workConfig)

        val definedConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        // The repeat interval and the flex window are both 15 minutes, the smallest interval
        // WorkManager allows, so the run may fall anywhere inside each period.
        val dbDownloaderWork = PeriodicWorkRequestBuilder<DbDownloaderWorker>(15, TimeUnit.MINUTES, 15, TimeUnit.MINUTES)
                .setConstraints(definedConstraints)
                .build()

        // Throws IllegalStateException when WorkManager has not been initialized
        @Suppress("DEPRECATION")
        val wm = WorkManager.getInstance()
        // REPLACE cancels any work already queued under this name and enqueues the new request, so
        // each process start restarts the 15-minute schedule.
        wm.enqueueUniquePeriodicWork("rozklad_download", ExistingPeriodicWorkPolicy.REPLACE, dbDownloaderWork)

        registerActivityLifecycleCallbacks(f1_2(this))

        // With no selected host, injection stays limited to MainActivity and
        // NavigationViewFragment.
        hostDao.getSelectedHost()?.let {
            initCityComponent(it)
        }
    }

    /**
     * Plants a LogTree so that later Timber calls are logged.
     */
    private fun initLogging() {
        Timber.plant(LogTree(0))
    }
}
