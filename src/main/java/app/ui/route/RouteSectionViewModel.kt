/*
 * Drives a route screen. bindRoute posts the route id, name, number, transport style and selected
 * station name, and resets the index to 0. The id feeds two switchMaps that load the route and its
 * stations. Station lists come back through RouteObserver into updateSections, which fixes the
 * selected station and posts one section per station with running travel minutes.
 */
package app.ui.route

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.timetable.StationSection
import com.evreren.transportvn.ui.routeview.RouteSection
import model.LiveDataUtils
import transport.TransportType
import app.routeview.TransportTypeItem
import util.TransportStyles
import app.routes.FunctionObserver
import app.routes.RouteRepository
import app.routes.StationIntervalRepository
import transit.schedule.StationInfo
import work.ViewClickLambda
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

abstract class RouteSectionViewModel(
    val routeRepository: RouteRepository,
    val nameOfStationRepository: StationIntervalRepository
) : ViewModel() {
    var routeId: Int? = null
    var reverseRouteId: Int? = null
    var hasReverseRoute: Boolean? = true
    var reverseSet = false
    /**
     * Each station interval is parsed with this pattern, and only its minutes are used later.
     */
    val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    internal val routeIdLiveData = LiveDataUtils.asMediator(MutableLiveData<Int>())
    /**
     * Both switchMaps move to new sources whenever routeIdLiveData changes.
     */
    val routeLiveData = Transformations.switchMap(routeIdLiveData, RouteLookupFunction(this, 0))
    internal val routeStationsLiveData =
        Transformations.switchMap(routeIdLiveData, RouteLookupFunction(this, 1))
    internal val selectedIndex = LiveDataUtils.asMediator(MutableLiveData<Int>().apply { value = 0 })

    private val observer = RouteObserver(0, this)
    val stationSections = MediatorLiveData<List<StationSection>>().apply {
        addSource(routeStationsLiveData, observer)
    }
    internal val routeNameLiveData = MediatorLiveData<String>().apply {
        // This also receives routeName directly from bindRoute.
        addSource(routeLiveData, FunctionObserver(12, ViewClickLambda(1, this@RouteSectionViewModel)))
    }
    val routeNumberLiveData = MutableLiveData<String?>()
    val transportTypeLiveData = MutableLiveData<TransportTypeItem?>()
    val selectedStationName = LiveDataUtils.asMediator(MutableLiveData<String?>())

    fun updateSections(stations: List<StationInfo>?) {
        selectedStationName.run {
            // With no stored name, or an empty list, the first station's name is taken only while
            // the index is 0. Otherwise the stored name is matched to set the index, so "B" in [A,
            // B, C] gives 1. A name not in the list leaves the index unchanged.
            if (value == null || stations.isNullOrEmpty()) {
                // no station chosen yet: pick the first one while the selected index is 0
                selectedIndex.value?.takeIf { it == 0 }
                    ?.run { if (!(stations.isNullOrEmpty())) value = stations[0].name }
            } else {
                stations.firstOrNull { it.name == value }?.run {
                    selectedIndex.value = stations.indexOf(this)
                }
            }
        }

        if (stations != null) {
            val calendar = Calendar.getInstance()
            var totalTime = 0
            stationSections.postValue(
                stations.mapIndexed { index, stationInfo ->
                    calendar.time = timeFormat.parse(stationInfo.interval)
                    // Only the minute field is kept, so "01:05:00" gives 5.
                    val duration = calendar.get(Calendar.MINUTE)
                    // Only stations after the selected one add to the total. With index 1 and
                    // durations [3, 4, 5], the totals are [0, 0, 5]. The !! throws if the index is
                    // null.
                    if (index > selectedIndex.value!!) {
                        totalTime += duration
                    }
                    StationSection(
                        stationInfo.stationId,
                        stationInfo.name.trim(),
                        duration,
                        totalTime,
                        selectedIndex.value == index
                    )
                }
            )
        }
    }

    fun bindRoute(routeSection: RouteSection, selectedStationName: String?) {
        routeId = routeSection.routeId
        reverseRouteId = routeSection.reverseRouteId
        // A null or non-positive reverse id gives false.
        hasReverseRoute = reverseRouteId?.run { this > 0 } ?: false
        routeIdLiveData.postValue(routeSection.routeId)
        routeNameLiveData.postValue(routeSection.routeName)
        routeNumberLiveData.postValue(routeSection.routeNumber)
        transportTypeLiveData.postValue(
            TransportType.values().firstOrNull {
                routeSection.transportType == it.code
            }?.let { TransportStyles.getTransportStyle(it) }
        )
        this.selectedStationName.postValue(selectedStationName)
        selectedIndex.postValue(0)
    }
}
