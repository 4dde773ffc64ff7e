/*
 * Supplies the rows of a station list RecyclerView. getItemViewType picks a row kind from the
 * position alone. onCreateViewHolder inflates the matching layout, gathers its circle, line, name
 * and time views into a ViewHolderBinding and wraps that in a StationItemViewHolder.
 * onBindViewHolder hands the StationSection at that position to the holder. Every holder receives
 * onStationClicked, so clicks leave the adapter only through that callback. The adapter's view
 * type numbers and the holder's viewType numbers differ for the same row kind.
 */
package app.timetable

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewHolderBinding
import com.evreren.transportvn.R
import androidx.viewbinding.ViewBindings

class StationAdapter(val onStationClicked: (StationSection) -> Unit) :
    RecyclerView.Adapter<StationViewHolder>() {

    /**
     * This list drives the item count, the view types and the bound rows; assigning a new list
     * does not by itself notify the RecyclerView.
     */
    var stations = listOf<StationSection>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder =
        when (viewType) {
            // Adapter type 0, the first row, keeps the holder's default viewType 0, so it gets the
            // start/end drawables and circle size.
            0 -> StationItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.timetable_station_first, parent, false)
                    .let {
                        val circle = requireChildView(it, R.id.circleFirst)
                        val line = requireChildView(it, R.id.line)
                        val stationName = requireChildView(it, R.id.stationNameFirst) as TextView
                        val time = requireChildView(it, R.id.timeFirst) as TextView
                        ViewHolderBinding(
                            it as ConstraintLayout,
                            circle,
                            line,
                            stationName,
                            time,
                            0
                        )
                    }, onStationClicked
            )

            // Adapter type 1 is a middle row, but the holder gets viewType 2, which picks the
            // small circle and the plain item drawables.
            1 -> StationItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.timetable_station_item, parent, false)
                    .let {
                        val circle = requireChildView(it, R.id.circle)
                        val line = requireChildView(it, R.id.line)
                        val stationName = requireChildView(it, R.id.stationName) as TextView
                        val time = requireChildView(it, R.id.time) as TextView
                        ViewHolderBinding(
                            it as ConstraintLayout,
                            circle,
                            line,
                            stationName,
                            time,
                            1
                        )
                    }, onStationClicked, 2
            )

            // Adapter type 2 is the last row and maps to holder viewType 1, so it shares the first
            // row's drawables and circle size.
            2 -> StationItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.timetable_station_last, parent, false)
                    .let {
                        val circle = requireChildView(it, R.id.circleLast)
                        val line = requireChildView(it, R.id.line)
                        val stationName = requireChildView(it, R.id.stationNameLast) as TextView
                        val time = requireChildView(it, R.id.timeLast) as TextView
                        ViewHolderBinding(
                            it as ConstraintLayout,
                            circle,
                            line,
                            stationName,
                            time,
                            2
                        )
                    }, onStationClicked, 1
            )

            else -> throw Exception("Unknown view type: $viewType")
        }

    override fun getItemCount(): Int = stations.size

    /**
     * With five stations, position 0 is type 0, 4 is type 2, and 1 to 3 are type 1; a single
     * station is only type 0, because the first check wins.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) 0 else if (position == stations.size - 1) 2 else 1

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        // The holder stores this section in its tag, which its click listener reads back.
        holder.bind(stations[position])
    }

    // Finds a child view of the inflated layout, failing like a generated view binding when it is missing
    private fun requireChildView(root: View, id: Int): View =
        ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
}
