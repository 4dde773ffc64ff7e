package app.navigation

/**
 * isSelected is mutable so NavAdapter can move the selection in place on click.
 */
data class CitySection(val cityId: Int, val cityName: String, var isSelected: Boolean) : NavViewSection()
