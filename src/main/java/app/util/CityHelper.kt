package app.util

import transit.schedule.City

/**
 * A copy of the city, chosen by the user or not.
 */
fun City.withSelected(isSelected: Boolean): City = copy(isSelected = isSelected)
