package favorites

import androidx.lifecycle.MutableLiveData
import groups.ExpandableGroup

/**
 * A station of the favourites list: its name and the favourite routes at it, shown while expanded.
 */
class RouteExpandViewModel(@JvmField val label: String, items: List<FavoriteRouteSection>) :
    ExpandableGroup<FavoriteRouteSection>(label, items) {
    @JvmField
    val expanded = MutableLiveData(false)
}
