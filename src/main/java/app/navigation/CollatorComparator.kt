package app.navigation

import java.text.Collator

/**
 * Orders the cities by name with the collator.
 */
class CollatorComparator(private val collator: Collator) : Comparator<CitySection> {
    override fun compare(a: CitySection, b: CitySection): Int = collator.compare(a.cityName, b.cityName)
}
