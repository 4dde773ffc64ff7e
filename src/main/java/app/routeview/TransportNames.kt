package app.routeview

/**
 * The names of a transport type: its title shown to the user (a string resource) and its enum name.
 */
class TransportNames(val localizedName: Int, val name: String)
