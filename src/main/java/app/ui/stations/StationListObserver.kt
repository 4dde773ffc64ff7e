package app.ui.stations

import androidx.lifecycle.Observer
import app.timetable.StationAdapter
import app.timetable.StationSection

/**
 * Observer that puts each emitted list into the [StationAdapter] and
 * refreshes it; [kind] selects the Stations or the TimetableStations screen.
 */
class StationListObserver(
    val adapter: StationAdapter,
    val kind: Int
) : Observer<List<Any>> {
    override fun onChanged(list: List<Any>) {
        // Both branches do the same work, so for now kind does not change the result. The list is
        // assigned before the adapter is told of the change.
        when (kind) {
            KIND_STATIONS -> {
                adapter.stations = list as List<StationSection>
                // Notify the adapter's observers that the data changed.
                adapter.notifyDataSetChanged()
            }
            else -> {
                adapter.stations = list as List<StationSection>
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        const val KIND_STATIONS = 0
    }
}
