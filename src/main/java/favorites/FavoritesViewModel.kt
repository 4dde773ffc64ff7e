/*
 * Collects the current city's favorite routes, all route ids, station names, start times and route
 * intervals as LiveData, and merges them into sectionsState. favoriteRoutes is mapped to routeIds.
 * switchMap then turns routeIds into the start-time and interval queries through
 * FavoritesSwitchFunction. Each input is a MediatorLiveData source, and any change to one of them
 * calls publishState. That method reports LOADING until every input has a value, and then runs
 * FavoritesListTask on the background executor.
 */
package favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.database.dao.StationRowQuery
import androidx.room.RoomSQLiteQuery
import mappers.ValueMapper
import app.data.Resource
import app.data.ResourceStatus
import app.routes.CityFavoriteCounter
import app.routes.FunctionObserver
import app.routes.LiveDataSetter
import app.routes.RouteRepository
import app.routes.StartTimeRepository
import app.routes.StationIntervalRepository
import app.common.AppExecutors
import transit.schedule.StationInfo
import java.text.SimpleDateFormat
import java.util.Locale

class FavoritesViewModel(
    routeRepository: RouteRepository,
    val nameOfStationRepository: StationIntervalRepository,
    favRoutesRepository: CityFavoriteCounter,
    val startTimeRepository: StartTimeRepository,
    val executors: AppExecutors
) : ViewModel() {

    /**
     * This 24-hour parser is shared with WaitingTimeCalculator. The times it parses fall on the
     * epoch day, so comparisons between them use only the time of day.
     */
    val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    // Favorite routes of the current city, re-queried whenever the FavoriteRoute table changes
    val favoriteRoutes = run {
        val cityId = favRoutesRepository.city.id
        val favoriteRouteDao = favRoutesRepository.favRouteDao
        // The single placeholder is bound to the city id read once at construction, so this
        // LiveData does not follow later city changes.
        val query = RoomSQLiteQuery.acquire("SELECT * from FavoriteRoute WHERE FavoriteRoute.CityId==?", 1)
        query.bindLong(1, cityId.toLong())
        favoriteRouteDao.database.invalidationTracker.createLiveData(arrayOf("FavoriteRoute"), StationRowQuery(favoriteRouteDao, query, 0))
    }

    private val routeIds = Transformations.map(favoriteRoutes, ValueMapper(1))

    /**
     * Wraps the route id list in a Resource. It starts as LOADING, and the LiveDataSetter source
     * added in init fills it.
     */
    val sections = MediatorLiveData<Resource<List<Any>>>()
    /**
     * All inputs are merged into this LiveData, and noFavorites is mapped from it.
     */
    @JvmField
    val sectionsState = MediatorLiveData<Resource<List<Any>>>()

    @Suppress("UNCHECKED_CAST")
    val stationNames = nameOfStationRepository.nameOfStationDao.loadAllSorted() as LiveData<List<StationInfo>>

    /**
     * Whenever routeIds changes, switchMap stops observing the previous query's LiveData and
     * observes the new one built by FavoritesSwitchFunction.
     */
    val weekdayTimes = Transformations.switchMap(routeIds, FavoritesSwitchFunction(this, 0))
    val routeIntervals = Transformations.switchMap(routeIds, FavoritesSwitchFunction(this, 1))

    @JvmField val noFavorites = Transformations.map(sectionsState, ValueMapper(2))

    init {
        // postValue can be called from any thread; the LOADING value reaches observers later, on
        // the main thread.
        sections.postValue(Resource(ResourceStatus.LOADING, null, null))
        val data = routeRepository.routeDao.loadAllIds()
        @Suppress("UNCHECKED_CAST")
        sections.addSource(data, FunctionObserver(9,LiveDataSetter(sections as MediatorLiveData<Any?>, 1)))
        // Sources are observed only while sectionsState has active observers. Observing
        // noFavorites is enough to start them.
        sectionsState.addSource(favoriteRoutes, FunctionObserver(14, FavoritesChangeListener(this, 0)))
        sectionsState.addSource(sections, FunctionObserver(15, FavoritesChangeListener(this, 1)))
        sectionsState.addSource(stationNames, FunctionObserver(16, FavoritesChangeListener(this, 2)))

        sectionsState.addSource(weekdayTimes, FunctionObserver(17, FavoritesChangeListener(this, 3)))
        sectionsState.addSource(routeIntervals, FunctionObserver(18, FavoritesChangeListener(this, 4)))
    }

    // Builds the sections in the background once every source has data, otherwise reports loading
    fun publishState() {
        // A LOADING Resource is non-null but has null data, so its data is checked separately. For
        // example, right after init, sections holds LOADING with null data, so the state stays
        // LOADING until the id list arrives.
        if (favoriteRoutes.value == null
                || sections.value == null
                || stationNames.value == null
                || sections.value?.data == null
                || weekdayTimes.value == null
                || routeIntervals.value == null) {
            // Keeps the previously published data, so the list does not empty while reloading.
            sectionsState.postValue(Resource(ResourceStatus.LOADING, sectionsState.value?.data, null))
            return
        }
        executors.backgroundExecutor.execute(FavoritesListTask(15, this))
    }
}
