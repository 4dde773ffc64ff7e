package app.routeview

/**
 * How a transport type is shown: the icon on its background and its title.
 */
open class TransportTypeItem(@JvmField val backgroundRes: Int, @JvmField val iconRes: Int, @JvmField val labelRes: Int)
