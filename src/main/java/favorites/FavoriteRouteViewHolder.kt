package favorites

import androidx.databinding.h_2
import expandable.ChildViewHolder

/**
 * Child-row holder; binding.z_3 is the view the adapter tags with the route and attaches the click
 * listener to.
 */
class FavoriteRouteViewHolder(val binding: h_2) : ChildViewHolder(binding.z_3)
