/*
 * Shows a mixed list of transport headers and route sections, picking a header layout or, by
 * gridMode, a grid or list route layout, and passes clicks on route sections to the listener.
 */
package app.routeview

import app.ui.adapter.RecyclerAdapterBase
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.routeview.RouteSection

class RouteAdapter(
    private val onRouteClicked: OnRouteClickListener
) : RecyclerAdapterBase<ListItem>() {
    /**
     * Read on each getItemViewType call to choose between the grid and list layouts for every
     * non-header row.
     */
    var gridMode = false

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TransportHeader -> R.layout.main_route_transport_item
            else -> if (gridMode) R.layout.grid_route_item else R.layout.main_route_item
        }
    }

    override fun onItemClick(obj: ListItem) {
        with(obj) {
            if (this is RouteSection) {
                onRouteClicked.invoke(this)
            }
        }
    }
}
