package app.routeview

/**
 * A row of the routes list: a transport type's header or a route.
 */
interface ListItem
