package app.routes

import app.database.dao.LiveListDao

/**
 * The taxi services of the city.
 */
class TaxiRepository(val dao: LiveListDao)
