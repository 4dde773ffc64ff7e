/*
 * Serves as one callback type for many screens: the integer kind picks the branch in invoke, and
 * target supplies the object that branch acts on. The branches complete a future, post route
 * names, reload cities, open timetables, toggle transport filters, dial taxis and group taxi
 * numbers. Both target and the argument are cast to what the chosen branch expects, so pairing a
 * kind with the wrong objects fails at the cast. Kinds 2 and 6 pass their View through onClick,
 * which branches on kind again.
 */
package work

import app.analytics.TaxiCallEvent
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.activity.MainActivity
import com.evreren.transportvn.ui.favorites.FavoriteRoutesFragment
import com.evreren.transportvn.ui.navview.NavigationViewFragment
import com.evreren.transportvn.ui.routeview.RouteSection
import com.evreren.transportvn.ui.routeview.TransportTypeBar
import com.evreren.transportvn.ui.stations.StationsFragment
import com.evreren.transportvn.ui.taxi.TaxiFragment
import favorites.FavoriteRouteSection
import favorites.TimetableRequest
import java.util.concurrent.CancellationException
import json.ResultFutureHolder
import kotlin.jvm.internal.Lambda
import main.MainViewModel
import transit.schedule.City
import transit.schedule.RouteItem
import transit.schedule.RouteStop
import transit.schedule.Taxi
import androidx.navigation.fragment.NavHostFragment.findNavController
import navigation.Navigation
import app.ui.route.RouteSectionViewModel
import app.routeview.RoutesTransportListener
import app.routeview.StationTimetableRequest
import app.timetable.StationSection
import app.taxi.ui.TaxiGroup
import app.taxi.ui.TaxiNumber
import app.taxi.ui.TaxiNumberViewModel
import transport.TransportType

/**
 * A one-argument callback shared by several screens; [kind] selects the handler
 * and [target] is the object the handler works on.
 */
class ViewClickLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind 2 reloads the activity's selected city and skips the load when none is selected; any
     * other kind, which from invoke means kind 6, makes the navigation view fragment's view model
     * observe cities.
     */
    fun onClick(view: View) {
        when (kind) {
            2 -> {
                val viewModel = (target as MainActivity).viewModel
                val city = viewModel.selectedCity.value
                if (city != null) {
                    viewModel.load(city)
                }
            }
            else -> (target as NavigationViewFragment).viewModel.observeCities()
        }
    }

    /**
     * Returns Unit for most kinds; kind 5 returns a Boolean, and kind 7 may return null.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null throwable means normal completion, so the future must already be done or
                // require throws. A CancellationException cancels the future. Any other throwable
                // is unwrapped one level, so a wrapper around an IOException stores the
                // IOException.
                val throwable = value as Throwable?
                if (throwable == null) {
                    require((target as ResultFutureHolder).future.isDone)
                } else {
                    val holder = target as ResultFutureHolder
                    if (throwable is CancellationException) {
                        holder.future.cancel(true)
                    } else {
                        holder.future.setException(throwable.cause ?: throwable)
                    }
                }
                Unit
            }
            1 -> {
                // A null route posts a null name.
                val route = value as RouteItem?
                (target as RouteSectionViewModel).routeNameLiveData.postValue(route?.routeName)
                Unit
            }
            2 -> {
                onClick(value as View)
                Unit
            }
            3 -> {
                val city = value as City?
                if (city != null) {
                    (target as MainViewModel).load(city)
                }
                Unit
            }
            4 -> {
                val favorite = value as FavoriteRouteSection?
                val fragment = target as FavoriteRoutesFragment
                // Navigation needs both the favorite's route, looked up by id in the loaded
                // sections, and its station's name; if either is missing, nothing happens.
                if (favorite != null) {
                    val routeId = favorite.routeId
                    // The sections data is cast unchecked to a list of RouteItem, and null data
                    // yields no route.
                    @Suppress("UNCHECKED_CAST")
                    val route = (fragment.viewModel.sections.value?.data as List<RouteItem>?)?.firstOrNull { it.routeId == routeId }
                    val routeSection = if (route != null) {
                        RouteSection(routeId, route.routeNumber, route.routeName, route.transportType, route.reverseRouteId)
                    } else {
                        null
                    }
                    val nameOfStation = fragment.viewModel.stationNames.value
                        ?.firstOrNull { it.stationId == favorite.stationId }
                        ?.name
                    if (routeSection != null && nameOfStation != null) {
                        val directions = TimetableRequest(routeSection, nameOfStation)
                        Navigation.navigateSafe(
                            findNavController(fragment),
                            directions,
                            R.id.favoriteRoutesFragment
                        )
                    }
                }
                Unit
            }
            5 -> {
                // Acts as a predicate: true when the stop's route id matches that of the favorite
                // section in target.
                val stop = value as RouteStop
                stop.routeId == (target as FavoriteRouteSection).routeId
            }
            6 -> {
                onClick(value as View)
                Unit
            }
            7 -> {
                // The selection toggles before any lookup, so even the early null returns below
                // leave the button's state flipped; the button's child index picks its entry in
                // transportTypes.
                val clickedBtn = value as View
                clickedBtn.isSelected = !clickedBtn.isSelected
                val bar = target as TransportTypeBar
                val indexOfChild = bar.indexOfChild(clickedBtn)
                val pair = bar.transportTypes?.get(indexOfChild) ?: return null
                val button = clickedBtn as ImageButton
                bar.styleTransportButton(button, pair.first)
                val listener = bar.listener ?: return null
                val transportType = pair.first
                val selected = button.isSelected
                // The bar's listener is the routes screen; its handling follows.
                val fragment = (listener as RoutesTransportListener).fragment
                val text = fragment.binding.searchField.text
                // Toggling a filter first clears any non-empty search text.
                if (text.length > 0) {
                    fragment.setSearchText("")
                }
                val transportTypes = fragment.viewModel.transportTypesLiveData
                // The !! requires the list to be loaded. Entries are matched by reference and keep
                // their order, so toggling B to selected turns [(A, true), (B, false)] into [(A,
                // true), (B, true)], which is assigned as a fresh list.
                val current = transportTypes.value!!
                val updated = ArrayList<Pair<TransportType, Boolean>>()
                for (entry in current) {
                    updated.add(if (entry.first === transportType) Pair(transportType, selected) else entry)
                }
                transportTypes.value = updated
                Unit
            }
            8 -> {
                val station = value as StationSection
                val fragment = target as StationsFragment
                val directions = StationTimetableRequest(fragment.routeSection, station.name)
                Navigation.navigateSafe(findNavController(fragment), directions, R.id.stationsFragment)
                Unit
            }
            9 -> {
                val taxiNumber = value as TaxiNumber?
                val fragment = target as TaxiFragment
                // A null number does nothing. Otherwise the call is logged with the fragment's
                // host and the number's title, and the dialer opens with the tel: number filled
                // in; ACTION_DIAL shows the number without placing the call.
                if (taxiNumber != null) {
                    fragment.analytics.log(TaxiCallEvent(fragment.host, taxiNumber.title))
                    val uri = Uri.parse("tel:" + taxiNumber.number)
                    fragment.startActivity(Intent("android.intent.action.DIAL", uri))
                }
                Unit
            }
            else -> {
                // Every kind not matched above, such as 10, lands here and expects a list of Taxi.
                @Suppress("UNCHECKED_CAST")
                val taxiDtoList = value as List<Taxi>
                // Each Taxi becomes one group, and each of its numbers carries the taxi's name.
                val groups = taxiDtoList.map { taxi ->
                    TaxiGroup(taxi.name, taxi.numbers.map { number -> TaxiNumber(taxi.name, number) })
                }
                (target as TaxiNumberViewModel).taxiGroups.postValue(groups)
                Unit
            }
        }
    }
}
