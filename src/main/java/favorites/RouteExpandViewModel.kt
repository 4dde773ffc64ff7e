package favorites

import androidx.lifecycle.MutableLiveData
import groups.ExpandableGroup

/**
 * A station of the favourites list: its name and the favourite routes at it, shown while expanded.
 */
class RouteExpandViewModel(val label: String, items: List<FavoriteRouteSection>) :
    ExpandableGroup<FavoriteRouteSection>(label, items) {
    val expanded = MutableLiveData(false)
}
