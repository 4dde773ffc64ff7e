package app.routeview

import com.evreren.transportvn.ui.routeview.RoutesFragment
import transport.TransportType

/**
 * The routes screen's listener of its transport-type bar: the routes shown follow the types.
 */
class RoutesTransportListener(@JvmField val fragment: RoutesFragment) : TransportTypeListener {
    override fun onTransportTypeUpdate(transportType: TransportType, newValue: Boolean) {
        fragment.viewModel.updateTransportType(transportType, newValue)
    }
}
