/*
 * One observer class serves several screens. It picks its behaviour by kind and casts target and
 * the emitted value to matching types. Station lists feed the view model's sections, favourite and
 * taxi group lists become RecyclerView adapters, and a route section updates the stations
 * fragment. Any other kind logs a favourite-added analytics event.
 */
package app.ui.route

import androidx.lifecycle.Observer
import app.analytics.FavRouteAddedEvent
import app.data.Resource
import app.taxi.ui.TaxiGroupAdapter
import app.timetable.TimetableViewModel
import app.ui.state.OnGroupClickListener
import com.evreren.transportvn.ui.favorites.FavoriteRoutesFragment
import com.evreren.transportvn.ui.routeview.RouteSection
import com.evreren.transportvn.ui.stations.StationsFragment
import com.evreren.transportvn.ui.taxi.TaxiFragment
import favorites.FavoritesAdapter
import groups.ExpandableGroup
import transit.schedule.StationInfo
import work.ViewClickLambda

class RouteObserver(private val kind: Int, private val target: Any) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val viewModel: RouteSectionViewModel = target as RouteSectionViewModel
                // A null list posts nothing, because updateSections only builds sections for a
                // non-null list.
                viewModel.updateSections(t as List<StationInfo>?)
            }
            1 -> {
                val owner: FavoriteRoutesFragment = target as FavoriteRoutesFragment
                val resource: Resource<*>? = t as Resource<*>?
                if (resource == null) return
                // A null resource or null data leaves the current adapter in place.
                val list = resource.data as List<ExpandableGroup<*>>? ?: return
                // Each emission builds a fresh adapter that replaces the previous one.
                owner.binding.recyclerView.setAdapter(
                    FavoritesAdapter(
                        list, owner.viewLifecycleOwner,
                        OnGroupClickListener.FAVORITE_ROUTE_CLICK, ViewClickLambda(4, owner)
                    )
                )
            }
            2 -> {
                val fragment = target as StationsFragment
                val section = t as RouteSection?
                // Keep the current section when none is given.
                fragment.routeSection = section ?: fragment.routeSection
            }
            3 -> {
                val owner = target as TaxiFragment
                owner.taxiAdapter = TaxiGroupAdapter(
                    t as List<ExpandableGroup<*>>, OnGroupClickListener.TAXI_CLICK,
                    ViewClickLambda(9, owner)
                )
                // binding!! throws if the fragment's binding is null at this point.
                owner.binding!!.taxiRv.setAdapter(owner.taxiAdapter)

            }
            else -> {
                // The event reports the repository's current favourite count, converted to Int.
                val dashViewModel = target as TimetableViewModel
                t as Long?
                dashViewModel.analytics.logEvent(FavRouteAddedEvent(dashViewModel.favRoutesRepository.countFavorites()
                    .toInt()))
            }
        }
    }
}
