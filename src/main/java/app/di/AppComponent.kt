/*
 * Wires the app-wide object graph. Each binding is a Provider, and single wraps the shared ones so
 * their object is built on the first get() and then kept. Properties initialise in declaration
 * order, and later providers take earlier ones as inputs, so a provider may only use those
 * declared above it. Gson feeds the converter factory, which joins the HTTP client in the host
 * API. The host database yields the host DAO and the selected city, and these feed the city
 * repository, the main and drawer view models, the two injectors and the worker factory.
 */
package app.di

import android.app.Application
import androidx.lifecycle.Transformations
import androidx.work.WorkerFactory
import app.analytics.ObjectFactory
import app.binding.BindingModule
import app.database.dao.HostDao
import app.module.ApplicationModule
import app.module.NetworkModule
import app.networking.NetworkConfigProvider
import app.networking.ServiceProvider
import app.networking.TransitApi
import app.provision.ProvisionModule
import app.routes.RepositoryProvider
import app.support.SupportModule
import app.common.AppExecutors
import com.evreren.transportvn.database.AppDatabase
import com.evreren.transportvn.worker.DbDownloaderWorker
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import datamodule.DatabaseModule
import di.HostDatabaseProvider
import di.MultiProvider
import di.UserDatabaseProvider
import javax.inject.Provider
import json.ResultFutureHolder
import prefs.ServiceFactory
import transit.schedule.City

/**
 * The app's component, written out as Dagger generates it: a provider per binding, the singletons
 * held once (DoubleCheck), the injectors of MainActivity and NavigationViewFragment and the
 * factory of the download worker. A city's screens come from its subcomponent, ViewModelComponent.
 */
class AppComponent(
    applicationModule: ApplicationModule,
    provisionModule: ProvisionModule,
    provisionModule2: ProvisionModule,
    provisionModule3: ProvisionModule,
    supportModule: SupportModule,
    bindingModule: BindingModule,
    bindingModule2: BindingModule,
    application: Application
) : RootComponent {
    @JvmField val appComponent: AppComponent = this
    /**
     * Both modules are created here rather than passed in, so each component has its own.
     */
    private val databaseModule = DatabaseModule()
    private val networkModule = NetworkModule()

    /**
     * InstanceFactory returns the given Application on every get(); the database, prefs and API
     * providers build on it.
     */
    @JvmField val applicationProvider: Provider<Any> = InstanceFactory.create(application)
    /**
     * ObjectFactory kind 0 over this component yields Analytics, and single keeps one instance for
     * the injectors and the settings prefs.
     */
    @JvmField val analyticsProvider: Provider<Any> = single(ObjectFactory(this, 0))
    /**
     * ServiceProvider kinds 0 and 1 on the application module give Gson and the HTTP client; the
     * converter factory uses the Gson provider, so it is declared after it.
     */
    @JvmField val gsonProvider: Provider<Any> = single(ServiceProvider(0, applicationModule))
    @JvmField val converterFactoryProvider: Provider<Any> = single(NetworkConfigProvider(networkModule, gsonProvider, 1))
    @JvmField val httpClientProvider: Provider<Any> = single(ServiceProvider(1, applicationModule))
    /**
     * MultiProvider kind 1 builds the host API from the converter factory, the HTTP client and
     * NetworkConfigProvider kind 0 on the application; within this class only the city repository
     * uses it.
     */
    private val hostApiProvider: Provider<Any> = single(MultiProvider(applicationModule, converterFactoryProvider,
        httpClientProvider, NetworkConfigProvider(networkModule, applicationProvider, 0), 1))
    /**
     * HostDatabaseProvider kind 1 opens the host database, and kinds 0 and 2 then read the host
     * DAO and the selected city from it, so the database provider comes first.
     */
    private val hostDatabaseProvider: Provider<Any> = single(HostDatabaseProvider(databaseModule, applicationProvider, 1))
    @JvmField val hostDaoProvider: Provider<HostDao> = single(HostDatabaseProvider(databaseModule, hostDatabaseProvider, 0)) as Provider<HostDao>
    // The selected host; MainViewModel opens a city each time it changes.
    @JvmField val selectedHostProvider: Provider<Any> = single(Provider {
        // distinctUntilChanged passes a city on only when it differs by equals from the last one,
        // so re-emitting the same city does not reopen it.
        Transformations.distinctUntilChanged(HostDatabaseProvider(databaseModule, hostDatabaseProvider, 2).get() as androidx.lifecycle.LiveData<City>)
    })
    private val userDatabaseProvider: Provider<Any> = single(UserDatabaseProvider(databaseModule, applicationProvider, 1))
    /**
     * Follows the host pattern: kind 1 opens the user database and kind 0 reads its DAO.
     */
    @JvmField val userDaoProvider: Provider<Any> = single(UserDatabaseProvider(databaseModule, userDatabaseProvider, 0))
    /**
     * The settings prefs need Gson and Analytics, so both providers are declared above this one.
     */
    @JvmField val settingsPrefsProvider: Provider<Any> = single(ServiceFactory(applicationProvider, gsonProvider, analyticsProvider))
    /**
     * The no-argument AppExecutors starts a single-thread executor and a three-thread pool, so
     * single matters: without it each get() would start new threads.
     */
    @JvmField val appExecutorsProvider: Provider<Any> = single(Provider<Any> { AppExecutors() })
    /**
     * RepositoryProvider kind 0 builds HostRepository from the executors, the host API, the host
     * DAO and the settings prefs.
     */
    @JvmField val cityRepositoryProvider: Provider<app.routes.HostRepository> = single(RepositoryProvider(supportModule,
        appExecutorsProvider, hostApiProvider, hostDaoProvider, settingsPrefsProvider, 0)) as Provider<app.routes.HostRepository>
    /**
     * Not wrapped in single, so this provider keeps no instance itself; the inline provider makes
     * a new ResultFutureHolder on each get().
     */
    @JvmField val mainViewModelProvider: Provider<Any> = MultiProvider(bindingModule, selectedHostProvider, settingsPrefsProvider,
        Provider { ResultFutureHolder() }, 4)
    /**
     * MultiProvider kind 5 gives the drawer's NavViewModel from the city repository, settings
     * prefs and Analytics; it is also not wrapped in single.
     */
    @JvmField val navViewModelProvider: Provider<Any> = MultiProvider(bindingModule2, cityRepositoryProvider, settingsPrefsProvider, analyticsProvider, 5)

    /**
     * Each get() returns a new InjectorFactory over this component: kind 0 injects MainActivity
     * and kind 1 the drawer fragment.
     */
    @JvmField val mainActivityInjectorProvider: Provider<AndroidInjector.Factory<*>> = Provider { InjectorFactory(this, 0) }
    @JvmField val navigationViewFragmentInjectorProvider: Provider<AndroidInjector.Factory<*>> = Provider { InjectorFactory(this, 1) }

    // The worker downloads the selected city through that city's API into its database.
    @JvmField val dbDownloaderWorkerProvider: Provider<WorkerFactory> = Provider {
        // For each city the worker passes in, the two lambdas build that city's API with
        // MultiProvider kind 2 and its database with kind 0; single holds neither of them.
        DbDownloaderWorker.Factory(hostDaoProvider.get(),
            { city -> MultiProvider(provisionModule, converterFactoryProvider, httpClientProvider, Provider { city }, 2).get() as TransitApi },
            { city -> MultiProvider(provisionModule2, applicationProvider, Provider { city }, settingsPrefsProvider, 0).get() as AppDatabase })
    }
}

/**
 * Dagger's DoubleCheck: the provider's object is made at the first get() and then kept.
 */
internal fun <T : Any> single(provider: Provider<T>): Provider<T> = DoubleCheck.provider<Provider<T>, T>(provider)
