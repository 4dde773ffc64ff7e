package app.routeview

import transport.TransportType

/**
 * Told when a transport type of the TransportTypeBar is turned on or off.
 */
interface TransportTypeListener {
    fun onTransportTypeUpdate(transportType: TransportType, newValue: Boolean)
}
