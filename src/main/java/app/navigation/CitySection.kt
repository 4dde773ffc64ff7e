/*
 * Navigation-view row for one city, holding its id, name and a mutable selection flag.
 */
package app.navigation

data class CitySection(val cityId: Int, @JvmField val cityName: String, @JvmField var isSelected: Boolean) : NavViewSection()
