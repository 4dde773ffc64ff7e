package util

import app.routeview.TransportNames
import app.routeview.TransportTypeItem
import com.evreren.transportvn.R
import transport.TransportType

/**
 * The look and the names of each transport type.
 */
object TransportStyles {
    /**
     * The icon, its background and the title of a transport type.
     */
    @JvmStatic
    fun getTransportStyle(type: TransportType): TransportTypeItem = when (type) {
        TransportType.TRAM -> TransportTypeItem(R.color.tram_background, R.drawable.ic_tram, R.string.tram_title)
        TransportType.TROLLEYBUS -> TransportTypeItem(R.color.trolleybus_background, R.drawable.ic_trolleybus, R.string.troll_title)
        TransportType.BUS -> TransportTypeItem(R.color.bus_background, R.drawable.ic_bus, R.string.bus_title)
        TransportType.NIGHT_TRAM -> TransportTypeItem(R.color.night_background, R.drawable.ic_night_tram, R.string.night_tram_title)
        TransportType.NIGHT_TROLLEYBUS -> TransportTypeItem(R.color.night_background, R.drawable.ic_night_trolleybus, R.string.night_troll_title)
        TransportType.NIGHT_BUS -> TransportTypeItem(R.color.night_background, R.drawable.ic_night_bus, R.string.night_bus_title)
        TransportType.ROUTE_TAXI -> TransportTypeItem(R.color.route_taxi_background, R.drawable.ic_route_taxi, R.string.route_taxi_title)
        TransportType.NIGHT_ROUTE_TAXI -> TransportTypeItem(R.color.night_background, R.drawable.ic_night_route_taxi, R.string.night_route_taxi_title)
    }

    /**
     * The title resource and the enum name of a transport type.
     */
    @JvmStatic
    fun getTransportNames(type: TransportType): TransportNames = TransportNames(getTransportStyle(type).labelRes, type.name)
}
