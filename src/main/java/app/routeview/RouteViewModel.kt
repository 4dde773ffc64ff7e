package app.routeview

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.data.Resource
import app.data.ResourceStatus.LOADING
import app.data.ResourceStatus.SUCCESS
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.routeview.RouteSection
import logging.Logger
import transit.schedule.RouteItem
import transport.TransportType
import transport.TransportType.BUS
import transport.TransportType.NIGHT_BUS
import transport.TransportType.NIGHT_TRAM
import transport.TransportType.NIGHT_TROLLEYBUS
import transport.TransportType.TRAM
import transport.TransportType.TROLLEYBUS
import util.CursorUtil
import java.text.Collator
import java.util.Locale

abstract class RouteViewModel : ViewModel() {
    companion object {
        /**
         * Sorts by direction descending, then by type, service and number ascending, so sections
         * of one direction stay together.
         */
        val sortOrder = compareByDescending<RouteSection> { it.direction }
            .then(compareBy { it.type })
            .then(compareBy { it.service })
            .then(compareBy { it.num })
    }
    val routesLiveData = MediatorLiveData<Resource<List<ListItem>>>()
    val transportTypesLiveData = MediatorLiveData<List<Pair<TransportType, Boolean>>>()

    abstract fun isUpToDate(transportTypes: ArrayList<TransportType>, schedule: Resource<List<RouteItem>>): Boolean

    /**
     * A null selection posts nothing. With no type selected, every type is used, as if all were
     * selected.
     */
    fun postRoutes(value: List<Pair<TransportType, Boolean>>?, scheduleObj: Resource<List<RouteItem>>?) {
        value ?: return
        val selectedCount = value.count { it.second }
        val typesList = (if (selectedCount > 0) value.filter { it.second }
            .map { it.first } else value.map { it.first })
                as ArrayList<TransportType>
        // The list is rebuilt only when a schedule exists and isUpToDate says it is stale. A null
        // or up-to-date schedule posts LOADING.
        if (scheduleObj != null && !isUpToDate(typesList, scheduleObj)) {
            // routes are grouped by the transport type whose code matches the route's type
            val schedules = scheduleObj.data?.groupBy { route ->
                TransportType.values().firstOrNull { it.code == route.transportType }
            }
                ?.filterKeys { it in typesList }
                ?.toSortedMap(compareBy { it })
                ?.map { (type, routes) ->
                    val header = TransportHeader(
                        CursorUtil.getTransportNames(type!!).localizedName,
                        CursorUtil.getTransportNames(type).name,
                        when (type) {
                            // Routes whose code matches no type get a null key, which the key
                            // filter drops. Any type other than these six throws.
                            TRAM -> R.string.tram_title
                            TROLLEYBUS -> R.string.troll_title
                            BUS -> R.string.bus_title
                            NIGHT_TRAM -> R.string.night_tram_title
                            NIGHT_TROLLEYBUS -> R.string.night_troll_title
                            NIGHT_BUS -> R.string.night_bus_title
                            else -> throw(Exception("can't get transport image for type 2131231300"))
                        }
                    )
                    Collator.getInstance(Locale("uk", "UA")).strength = Collator.PRIMARY
                    // Each header is followed by its sorted sections, so the flattened list reads
                    // header, routes, header, routes in type order.
                    header to
                            routes.map { route ->
                                RouteSection(
                                    route.routeNumber,
                                    route.fromStation,
                                    route.toStation,
                                    route.transportType,
                                    route.serviceID
                                )
                            }.sortedWith(sortOrder)
                }?.flatMapTo(arrayListOf<ListItem>()) { (route, stations) ->
                    listOf<ListItem>(route) + stations
                }
            // Null schedule data still posts SUCCESS, carrying null.
            routesLiveData.value = Resource(SUCCESS, schedules, null)
            Logger.d("$schedules")
        } else {
            routesLiveData.value = Resource(LOADING, null, null)
        }
    }
}
