package sections

import app.routeview.ListItem

/**
 * The base of the list rows the routes list shows for a route.
 */
abstract class Section : ListItem
