/*
 * Serves as the base for station row holders. Its click listener, set once at construction, passes
 * the row's tag to onStationClicked as a StationSection, so bind must store the section in the
 * tag. formatInterval turns an interval of 0 into an empty string.
 */
package app.timetable

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.evreren.transportvn.R

abstract class StationViewHolder(layout: ConstraintLayout, onStationClicked: (StationSection) -> Unit) :
    ViewHolder(layout) {

    init {
        layout.setOnClickListener { onStationClicked(layout.tag as StationSection) }
    }

    abstract fun bind(section: StationSection)

    fun formatInterval(interval: Int): String = if (interval == DEFAULT_VALUE) "" else itemView.context.getString(R.string.timetable_stations_time, interval)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
