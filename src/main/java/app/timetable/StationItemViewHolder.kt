/*
 * Fills one station row with its name, its formatted summedInterval and a circle whose drawable
 * follows the row kind and the selection. A selected station gets the big circle size. Other
 * stations get the small size, which is route_item_circle_small for viewType 2 and
 * route_item_circle_first_last otherwise.
 */
package app.timetable

import app.databinding.ViewHolderBinding
import com.evreren.transportvn.R

// viewType: 0 = first station, 1 = last station, 2 = intermediate station
class StationItemViewHolder(
    val binding: ViewHolderBinding,
    onStationClicked: (StationSection) -> Unit,
    val viewType: Int = 0
) :
    StationViewHolder(binding.rootLayout, onStationClicked) {

    val smallCircleSize = binding.rootLayout.context.resources
        .getDimension(if (viewType == 2) R.dimen.route_item_circle_small else R.dimen.route_item_circle_first_last)
        .toInt()

    val bigCircleSize = binding.rootLayout.context.resources
        .getDimension(R.dimen.route_item_circle_big)
        .toInt()

    override fun bind(section: StationSection) {
        // The tag must hold the section, since StationViewHolder's click listener casts it back.
        itemView.tag = section
        binding.stationName.text = section.name
        binding.time.text = formatInterval(section.summedInterval)
        val selected = section.isSelected

        val circleBackground = when (viewType) {
            0, 1 -> if (selected) R.drawable.route_start_end_selected_drawable else R.drawable.route_start_end_drawable
            else -> if (selected) R.drawable.route_item_selected_drawable else R.drawable.route_item_drawable
        }

        binding.circle.let { view ->
            view.setBackgroundResource(circleBackground)
            view.layoutParams.also {
                it.width = if (selected) bigCircleSize else smallCircleSize
                // Height copies width so the circle stays square; reassigning layoutParams applies
                // the new size.
                it.height = it.width
                view.layoutParams = it
            }
        }
    }
}
