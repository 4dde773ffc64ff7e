package app.taxi.ui

import app.schedule.TaxiNumberItemBinding
import holders.ChildViewHolder

/**
 * Holds one number row's binding and the callback for its clicks.
 */
class TaxiNumberViewHolder(val binding: TaxiNumberItemBinding, val childClicked: (TaxiNumber) -> Unit) :
    ChildViewHolder(binding.root) {

    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }
}
