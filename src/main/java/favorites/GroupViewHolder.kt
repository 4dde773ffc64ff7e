package favorites

import androidx.databinding.ViewDataBinding
import holders.GroupViewHolder

/**
 * A station's row of the favourites list; its expand icon follows the station's expanded state.
 */
class GroupViewHolder(val binding: ViewDataBinding) : GroupViewHolder(binding.root) {

    override fun expand() {
        (binding.root.tag as RouteExpandViewModel?)?.expanded?.value = true
    }

    override fun collapse() {
        (binding.root.tag as RouteExpandViewModel?)?.expanded?.value = false
    }
}
