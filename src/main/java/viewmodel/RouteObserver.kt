package viewmodel

import app.routeview.RouteViewModel2

/**
 * A routes list registered with its SettingsPrefs, so a change of the grid setting reaches it.
 */
class RouteObserver(val viewModel: RouteViewModel2)
