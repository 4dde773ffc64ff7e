package app.routes

import app.database.dao.TaxiDao

/**
 * The taxi services of the city.
 */
class TaxiRepository(val dao: TaxiDao)
