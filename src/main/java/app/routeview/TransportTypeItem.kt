package app.routeview

/**
 * How a transport type is shown: the icon on its background and its title.
 */
open class TransportTypeItem(val backgroundRes: Int, val iconRes: Int, val labelRes: Int)
