package app.di

import transit.schedule.City

/**
 * Holds the selected city for the city component (ServiceProvider's else-kind hands it on).
 */
class CityHolder(@JvmField val city: City)
