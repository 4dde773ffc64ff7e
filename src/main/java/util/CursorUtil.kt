package util

import app.routeview.TransportNames
import app.routeview.TransportTypeItem
import com.evreren.transportvn.R
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import dagger.internal.Preconditions
import transport.TransportType

/**
 * Static helpers of the app and its libraries, handed on to their public API.
 */
object CursorUtil {
    /**
     * Dagger's check that a provide method did not return null.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?): T = Preconditions.checkNotNullFromProvides(value as T)

    /**
     * Injects the fragment's members (dagger-android's AndroidSupportInjection).
     */
    @JvmStatic
    fun inject(fragment: Fragment) = AndroidSupportInjection.inject(fragment)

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
