package favorites

import adapter.ExpandableAdapter
import android.view.LayoutInflater
import androidx.databinding.c_2
import androidx.fragment.app.i1_2
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.state.OnGroupClickListener
import com.evreren.transportvn.R
import expandable.ChildViewHolder
import expandable.ParentViewHolder
import work.ViewClickLambda
import model.ExpandableGroup

class FavoritesAdapter(
    groups: List<ExpandableGroup>,
    lifecycleOwner: i1_2,
    groupClicked: OnGroupClickListener,
    childClicked: ViewClickLambda)
    : ExpandableAdapter(groups) {

    val lifecycleOwner: LifecycleOwner = lifecycleOwner
    val groupClickListener: OnGroupClickListener = groupClicked
    val childClickListener: ViewClickLambda = childClicked

    override fun onCreateGroupViewHolder(parent: RecyclerView): ParentViewHolder {
        // The lifecycle owner is set so LiveData bound in the group layout keeps updating.
        val dataBinding = c_2.b(LayoutInflater.from(parent.context), R.layout.favorites_route_parent_item, parent, false)
        dataBinding.R0(lifecycleOwner)
        // The listener reads the item from the view's tag when clicked, so a recycled holder still
        // reports its current item.
        val listener = ItemClickListener(this, 1)
        dataBinding.z_3.setOnClickListener(listener)
        return GroupViewHolder(dataBinding)
    }

    override fun onCreateChildViewHolder(parent: RecyclerView): ChildViewHolder {
        val dataBinding = c_2.b(LayoutInflater.from(parent.context), R.layout.favorite_route_item, parent, false)
        dataBinding.z_3.setOnClickListener(ItemClickListener(this, 0))
        return FavoriteRouteViewHolder(dataBinding)
    }

    override fun onBindGroupViewHolder(holder: ParentViewHolder, item: ExpandableGroup?) {
        holder as GroupViewHolder
        val f = item as StationSection
        val binding = holder.binding
        binding.S0(f)
        binding.H0()
        // Must match the StationSection bound above, because the group click handler reads it from
        // this tag.
        binding.z_3.setTag(f)
    }

    override fun onBindChildViewHolder(holder: ChildViewHolder, item: ExpandableGroup?, position: Int) {
        holder as FavoriteRouteViewHolder
        // position indexes the group's items, which are expected to all be FavoriteRouteSection.
        val f = (item as StationSection).items[position] as FavoriteRouteSection
        val binding = holder.binding
        binding.S0(f)
        binding.H0()
        binding.z_3.setTag(f)
    }
}
