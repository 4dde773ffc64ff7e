package app.routes

import app.database.dao.StationDao

/**
 * The routes of the city (the Route table's DAO).
 */
class RouteRepository(val routeDao: StationDao)
