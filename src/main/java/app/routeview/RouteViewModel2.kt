/*
 * Builds the routes screen's data from LiveData chains. Settings, the city, the stored routes and
 * the stations feed mediators in init. Search text, all routes, station names and the routes
 * through the named station all feed one updateSearch. That method sets the stops, the filtered
 * routes, the status and the schedule. Transport types and the schedule then meet in
 * routesLiveData. The search mediator only runs while searchObserver is attached, so init and
 * onCleared must stay paired.
 */
package app.routeview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.data.Resource
import app.data.ResourceStatus.LOADING
import app.data.ResourceStatus.SUCCESS
import app.routes.FunctionObserver
import app.routes.LiveDataSetter
import app.routes.RouteRepository
import app.routes.StationIntervalRepository
import prefs.SettingsPrefs
import transit.schedule.City
import transit.schedule.RouteItem
import transit.schedule.StationInfo
import transport.TransportType
import viewmodel.RouteObserver

/**
 * The routes of the selected city by transport type, or, while the search text names a station,
 * the routes through that station; the station names that contain the search text.
 */
@Suppress("UNCHECKED_CAST")
class RouteViewModel2(
    val routeRepository: RouteRepository,
    val nameOfStationRepository: StationIntervalRepository,
    val hostLiveData: LiveData<*>,
    val settings: SettingsPrefs
) : RouteViewModel() {
    /** Whether routes show as a grid; the settings post every change of it here. */
    val isGridLiveData = MutableLiveData<Boolean?>(settings.isGridPref)
    /**
     * The same instance is added to the settings' observers in init and removed in onCleared; a
     * new instance would not be removed.
     */
    private val settingsObserver = RouteObserver(this)

    /**
     * Starts empty, so the first updateSearch yields SEARCH status and the whole route list as the
     * schedule.
     */
    private val searchText = MutableLiveData("")
    /**
     * Shown as the schedule while the search text is blank.
     */
    private val allRoutes = routeRepository.routeDao.loadLatest() as LiveData<List<RouteItem>>
    /**
     * Null until first loaded, which updateSearch treats as still loading.
     */
    private val stations = nameOfStationRepository.nameOfStationDao.loadOnePerName() as LiveData<List<StationInfo>>
    // The routes through the station named by the search text, with the text they are for.
    private val routesThroughStation = Transformations.switchMap(searchText) { text ->
        Transformations.map(nameOfStationRepository.nameOfStationDao.loadByName(text.trim()) as LiveData<List<RouteItem>>) {
            // The trimmed text travels with its result, so updateSearch can drop an answer that
            // belongs to an older text.
            text.trim() to it
        }
    }
    /**
     * Its value is read as a List of TransportType when transportTypesLiveData is rebuilt.
     */
    private val transportTypes = MediatorLiveData<Any?>()
    /**
     * Written only by updateSearch; routesLiveData reads it together with the chosen types.
     */
    private val schedule = MediatorLiveData<Resource<List<RouteItem>>>()
    /**
     * A MediatorLiveData only listens to its sources while it has an active observer, hence the
     * empty searchObserver attached with observeForever.
     */
    private val search = MediatorLiveData<Unit>()
    private val searchObserver = Observer<Unit> {}

    override val statusLiveData = MediatorLiveData<Status>()
    override val filteredRoutes = MediatorLiveData<List<RouteItem>>()
    override val stopsLiveData = MediatorLiveData<List<String>>()
    override val titleLiveData = MediatorLiveData<String>()

    init {
        settings.observers.add(settingsObserver)
        // A null city gives a null title.
        titleLiveData.addSource(hostLiveData) { titleLiveData.value = (it as City?)?.en }
        transportTypes.addSource(routeRepository.routeDao.loadAll(), FunctionObserver(3, LiveDataSetter(transportTypes, 3)))
        // Every type shows until it is turned off; a type keeps its choice when the types reload.
        transportTypesLiveData.addSource(transportTypes) { types ->
            val chosen = transportTypesLiveData.value
            // Example: chosen [(BUS,false)] and reloaded types [BUS,TRAM] give
            // [(BUS,false),(TRAM,true)].
            transportTypesLiveData.value = (types as List<TransportType>).map { type ->
                type to (chosen?.firstOrNull { it.first == type }?.second ?: true)
            }
        }
        // Each of these two sources pairs its new value with the other's latest, which may still
        // be null.
        routesLiveData.addSource(transportTypesLiveData) { postRoutes(it, schedule.value) }
        routesLiveData.addSource(schedule) { postRoutes(transportTypesLiveData.value, it) }
        search.addSource(searchText) { updateSearch() }
        search.addSource(allRoutes) { updateSearch() }
        search.addSource(stations) { updateSearch() }
        search.addSource(routesThroughStation) { updateSearch() }
        // Stays attached until onCleared, whatever the screen's lifecycle.
        search.observeForever(searchObserver)
    }

    /**
     * Runs on any change of its four sources and recomputes every output from their current
     * values.
     */
    private fun updateSearch() {
        val text = searchText.value.orEmpty().trim()
        val names = stations.value?.map { it.name.trim() }
        // Example: text "Cen" while the result still holds ("Ce", …) gives null, so the status
        // stays LOADING.
        val found = routesThroughStation.value?.takeIf { it.first == text }?.second
        // Exact membership is case-sensitive but the filter is not. For text "park" and names
        // [Park, Central Park, Depot], the text is not in the names, so the stops are [Park,
        // Central Park].
        val stops = if (text.isEmpty() || names == null || text in names) emptyList()
            else names.filter { it.contains(text, ignoreCase = true) }
        stopsLiveData.value = stops
        filteredRoutes.value = found ?: emptyList()
        // Blank text shows SEARCH. It stays LOADING until both the stations and a matching route
        // result exist, and turns COMPLETE when neither stops nor routes were found.
        statusLiveData.value = when {
            text.isEmpty() -> Status.SEARCH
            names == null || found == null -> Status.LOADING
            stops.isEmpty() && found.isEmpty() -> Status.COMPLETE
            else -> Status.SEARCH
        }
        // With a non-blank text the schedule is the routes through that station, not the filtered
        // list of all routes.
        schedule.value = when {
            text.isEmpty() -> allRoutes.value?.let { Resource(SUCCESS, it, null) } ?: Resource(LOADING, null, null)
            found == null -> Resource(LOADING, null, null)
            else -> Resource(SUCCESS, found, null)
        }
    }

    /**
     * True while the routes are still being read.
     */
    override fun isUpToDate(transportTypes: ArrayList<TransportType>, schedule: Resource<List<RouteItem>>): Boolean =
        schedule.status == LOADING

    /**
     * A type missing from the list is ignored, and a null list stays null; the new value re-runs
     * postRoutes through the source added in init.
     */
    override fun updateTransportType(transportType: TransportType, selected: Boolean) {
        transportTypesLiveData.value = transportTypesLiveData.value?.map {
            if (it.first == transportType) transportType to selected else it
        }
    }

    /**
     * Each call re-runs the station query through the switchMap, then updateSearch.
     */
    override fun setSearchText(text: String) {
        searchText.value = text
    }

    /**
     * Detaches both observers so the settings no longer hold this view model and the search stops
     * listening to its sources.
     */
    override fun onCleared() {
        settings.observers.remove(settingsObserver)
        search.removeObserver(searchObserver)
    }
}
