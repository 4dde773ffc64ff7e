package mappers

import androidx.arch.core.util.Function
import app.data.Resource
import app.data.ResourceStatus
import transit.schedule.FavoriteRoute

/**
 * Map functions of the favourites: kind 1 gives the route ids of a list of FavoriteRoute; kind 2
 * tells whether the built favourites list (a Resource) is there and empty.
 */
class ValueMapper<X>(private val kind: Int) : Function<X, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: X): Any? = when (kind) {
        1 -> (input as List<FavoriteRoute>).map { it.routeId }
        else -> {
            val resource = input as Resource<*>?
            resource?.status == ResourceStatus.SUCCESS && (resource.data as List<*>?).isNullOrEmpty()
        }
    }
}
