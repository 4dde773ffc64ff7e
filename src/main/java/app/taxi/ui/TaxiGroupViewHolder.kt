/*
 * Holds the views of a group row; on expand or collapse, it calls groupClicked with the bound
 * group and swaps the arrow icon.
 */
package app.taxi.ui

import app.databinding.TaxiItemMainBinding
import com.evreren.transportvn.R
import holders.GroupViewHolder

internal class TaxiGroupViewHolder(val binding: TaxiItemMainBinding, private val groupClicked: (TaxiGroup?) -> Unit) :
    GroupViewHolder(binding.root) {

    /**
     * Stays null until onBindGroupViewHolder sets it, so groupClicked receives null before
     * binding.
     */
    var group: TaxiGroup? = null

    override fun expand() {
        groupClicked.invoke(group)
        binding.taxiCollapseIcon.setImageResource(R.drawable.ic_expand_less)
    }

    override fun collapse() {
        groupClicked.invoke(group)
        binding.taxiCollapseIcon.setImageResource(R.drawable.ic_expand_more)
    }
}
