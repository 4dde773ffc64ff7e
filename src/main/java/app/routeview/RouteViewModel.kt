/*
 * Builds the route list by turning a schedule of routes and a list of transport types with
 * selected flags into one flat list: each type's header followed by its sorted route sections,
 * published through routesLiveData. Subclasses supply the search, title and status streams, the
 * type toggling and the isUpToDate check. postRoutes takes a types list of the same shape as
 * transportTypesLiveData. When any type is selected only those types are shown, otherwise every
 * listed type is. With no schedule, or when isUpToDate returns true, it posts LOADING instead.
 */
package app.routeview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.data.Resource
import app.data.ResourceStatus.LOADING
import app.data.ResourceStatus.SUCCESS
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.routeview.RouteSection
import timber.log.Timber
import transit.schedule.RouteItem
import transport.TransportType
import transport.TransportType.BUS
import transport.TransportType.NIGHT_BUS
import transport.TransportType.NIGHT_ROUTE_TAXI
import transport.TransportType.NIGHT_TRAM
import transport.TransportType.NIGHT_TROLLEYBUS
import transport.TransportType.ROUTE_TAXI
import transport.TransportType.TRAM
import transport.TransportType.TROLLEYBUS
import util.TransportStyles
import java.text.Collator
import java.util.Locale

abstract class RouteViewModel : ViewModel() {
    /**
     * Within one type, the numbers "1A", "10" and "9" sort as "9", "10", "1A". Length comes first,
     * then plain string order, where '0' sorts before 'A'.
     */
    companion object {
        /**
         * Sorts by type, then by number, shorter numbers first, so "9" comes before "10".
         */
        val sortOrder = compareBy<RouteSection> { it.transportType }
            .then(compareBy { it.routeNumber.length })
            .then(compareBy { it.routeNumber })
    }

    /**
     * The state of the station search: SEARCH while there is no search or it has found something,
     * LOADING while it looks, COMPLETE when it has found nothing, ERROR when it failed.
     */
    enum class Status { COMPLETE, LOADING, ERROR, SEARCH }

    abstract val statusLiveData: LiveData<Status>
    /** The routes through the station the search text names. */
    abstract val filteredRoutes: MediatorLiveData<List<RouteItem>>
    /** The station names that contain the search text. */
    abstract val stopsLiveData: LiveData<List<String>>
    abstract val titleLiveData: MediatorLiveData<String>

    abstract fun updateTransportType(transportType: TransportType, selected: Boolean)

    abstract fun setSearchText(text: String)

    @JvmField
    val routesLiveData = MediatorLiveData<Resource<List<ListItem>>>()
    @JvmField
    val transportTypesLiveData = MediatorLiveData<List<Pair<TransportType, Boolean>>>()

    /**
     * Returning true makes postRoutes post LOADING rather than build the list.
     */
    abstract fun isUpToDate(transportTypes: ArrayList<TransportType>, schedule: Resource<List<RouteItem>>): Boolean

    fun postRoutes(value: List<Pair<TransportType, Boolean>>?, scheduleObj: Resource<List<RouteItem>>?) {
        // A null types list posts nothing, so routesLiveData keeps its last value.
        value ?: return
        // For example, [(TRAM,true),(BUS,false)] gives [TRAM], and [(TRAM,false),(BUS,false)]
        // gives [TRAM, BUS].
        val selectedCount = value.count { it.second }
        val typesList = (if (selectedCount > 0) value.filter { it.second }
            .map { it.first } else value.map { it.first })
                as ArrayList<TransportType>
        if (scheduleObj != null && !isUpToDate(typesList, scheduleObj)) {
            // routes are grouped by the transport type whose code matches the route's type
            val schedules = scheduleObj.data?.groupBy { route ->
                TransportType.values().firstOrNull { it.code == route.transportType }
            }
                ?.filterKeys { it in typesList }
                ?.toSortedMap(compareBy { it })
                ?.map { (type, routes) ->
                    val header = TransportHeader(
                        TransportStyles.getTransportNames(type!!).localizedName,
                        TransportStyles.getTransportNames(type).name,
                        when (type) {
                            // Routes whose code matches no type get a null key, which the key
                            // filter drops.
                            TRAM -> R.string.tram_title
                            TROLLEYBUS -> R.string.troll_title
                            BUS -> R.string.bus_title
                            NIGHT_TRAM -> R.string.night_tram_title
                            NIGHT_TROLLEYBUS -> R.string.night_troll_title
                            NIGHT_BUS -> R.string.night_bus_title
                            ROUTE_TAXI -> R.string.route_taxi_title
                            NIGHT_ROUTE_TAXI -> R.string.night_route_taxi_title
                            else -> throw(Exception("can't get transport image for type 2131231300"))
                        }
                    )
                    Collator.getInstance(Locale("uk", "UA")).strength = Collator.PRIMARY
                    // Each header is paired with its routes mapped to RouteSection and sorted by
                    // sortOrder. The groups come out in TransportType declaration order from the
                    // sorted map. flatMapTo then writes each header followed by its sections into
                    // one list.
                    header to
                            routes.map { route ->
                                RouteSection(
                                    route.routeId,
                                    route.routeNumber,
                                    route.routeName,
                                    route.transportType,
                                    route.reverseRouteId
                                )
                            }.sortedWith(sortOrder)
                }?.flatMapTo(arrayListOf<ListItem>()) { (route, stations) ->
                    listOf<ListItem>(route) + stations
                }
            // Schedule data that is null leaves schedules null, which is still posted as SUCCESS.
            // Assigning value must happen on the main thread, so postRoutes must be called there.
            routesLiveData.value = Resource(SUCCESS, schedules, null)
            Timber.d("$schedules")
        } else {
            // Reached both for a null schedule and when isUpToDate returns true.
            routesLiveData.value = Resource(LOADING, null, null)
        }
    }
}
