/*
 * Binds favorite-route groups and their child sections to data-binding layouts in an expandable
 * RecyclerView. Each new holder's root view gets an ItemClickListener: index 1 for groups and
 * index 0 for children. On bind, the bound model is also stored as the root view's tag. At click
 * time the listener reads that tag and passes it to the group callback or the child callback. Only
 * group rows get the lifecycle owner, so only their bindings can observe LiveData.
 */
package favorites

import expandable.ExpandableAdapter
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.state.OnGroupClickListener
import com.evreren.transportvn.BR
import com.evreren.transportvn.R
import holders.ChildViewHolder
import holders.GroupViewHolder as ParentViewHolder
import work.ViewClickLambda
import groups.ExpandableGroup

class FavoritesAdapter(
    groups: List<ExpandableGroup<*>>,
    lifecycleOwner: LifecycleOwner,
    groupClicked: OnGroupClickListener,
    childClicked: ViewClickLambda)
    : ExpandableAdapter(groups) {

    val lifecycleOwner: LifecycleOwner = lifecycleOwner
    val groupClickListener: OnGroupClickListener = groupClicked
    val childClickListener: ViewClickLambda = childClicked

    override fun onCreateGroupViewHolder(parent: RecyclerView): ParentViewHolder {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.favorites_route_parent_item, parent, false)
        dataBinding.lifecycleOwner = lifecycleOwner
        // The listener is attached once, when the holder is created. It still works after the
        // holder is recycled because it reads the row's current tag on each click.
        val listener = ItemClickListener(this, 1)
        dataBinding.root.setOnClickListener(listener)
        return GroupViewHolder(dataBinding)
    }

    override fun onCreateChildViewHolder(parent: RecyclerView): ChildViewHolder {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.favorite_route_item, parent, false)
        dataBinding.root.setOnClickListener(ItemClickListener(this, 0))
        return FavoriteRouteViewHolder(dataBinding)
    }

    override fun onBindGroupViewHolder(holder: ParentViewHolder, item: ExpandableGroup<*>) {
        // These casts assume that only holders from onCreateGroupViewHolder and groups of type
        // RouteExpandViewModel arrive here; anything else throws ClassCastException.
        holder as GroupViewHolder
        val f = item as RouteExpandViewModel
        val binding = holder.binding
        binding.setVariable(BR.item, f)
        // Applies the new item right away, not on the next frame, so a recycled row never shows
        // the previous item's values.
        binding.executePendingBindings()
        // Must match the RouteExpandViewModel bound above, because the group click handler reads it from
        // this tag.
        binding.root.setTag(f)
    }

    override fun onBindChildViewHolder(holder: ChildViewHolder, item: ExpandableGroup<*>, position: Int) {
        holder as FavoriteRouteViewHolder
        // position indexes the group's items list, and each entry must be a FavoriteRouteSection.
        val f = (item as RouteExpandViewModel).items[position] as FavoriteRouteSection
        val binding = holder.binding
        binding.setVariable(BR.item, f)
        binding.executePendingBindings()
        // ItemClickListener with index 0 casts this tag to FavoriteRouteSection, so the tag must
        // be the same section that was bound above.
        binding.root.setTag(f)
    }
}
