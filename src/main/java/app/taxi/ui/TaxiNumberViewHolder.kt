/*
 * Holds the binding of one number row and its click callback.
 */
package app.taxi.ui

import app.databinding.TaxiItemNumberBinding
import holders.ChildViewHolder

class TaxiNumberViewHolder(val binding: TaxiItemNumberBinding, val childClicked: (TaxiNumber) -> Any?) :
    ChildViewHolder(binding.root) {

    companion object {
        @JvmField
        val VIEW_TYPE = 0
    }
}
