package app.routes

import app.database.dao.RouteDao

/**
 * The routes of the city (the Route table's DAO).
 */
class RouteRepository(val routeDao: RouteDao)
