package sorting

import transit.schedule.StationInfo

/**
 * Orders the stations of a route by their place on it (kinds 7 and 8 both).
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        (a as StationInfo).numberOfStation.compareTo((b as StationInfo).numberOfStation)
}
