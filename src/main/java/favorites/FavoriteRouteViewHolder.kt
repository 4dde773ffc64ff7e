package favorites

import androidx.databinding.ViewDataBinding
import holders.ChildViewHolder

/**
 * Child-row holder; binding.root is the view the adapter tags with the route and attaches the click
 * listener to.
 */
class FavoriteRouteViewHolder(val binding: ViewDataBinding) : ChildViewHolder(binding.root)
