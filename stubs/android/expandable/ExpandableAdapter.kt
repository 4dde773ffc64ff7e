// A small working replacement of the thoughtbot expandable-recyclerview library (not served by
// Maven Central here): the types of it the app uses. ExpandableAdapter lists groups, each followed
// by its items while it is expanded; a tap on a group row expands or collapses it.
package expandable

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import groups.ExpandableGroup
import holders.ChildViewHolder
import holders.GroupViewHolder

abstract class ExpandableAdapter(val groups: List<ExpandableGroup<*>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val expanded = BooleanArray(groups.size)

    abstract fun onCreateGroupViewHolder(parent: RecyclerView): GroupViewHolder

    abstract fun onCreateChildViewHolder(parent: RecyclerView): ChildViewHolder

    abstract fun onBindGroupViewHolder(holder: GroupViewHolder, group: ExpandableGroup<*>)

    abstract fun onBindChildViewHolder(holder: ChildViewHolder, group: ExpandableGroup<*>, childPosition: Int)

    /** The group of a list position and the item's index in it, -1 for the group's own row. */
    private fun locate(position: Int): Pair<Int, Int> {
        var rest = position
        groups.forEachIndexed { index, group ->
            if (rest == 0) return index to -1
            val shown = if (expanded[index]) group.items.size else 0
            if (rest <= shown) return index to rest - 1
            rest -= shown + 1
        }
        throw IndexOutOfBoundsException("No row at $position")
    }

    open fun isGroupPosition(position: Int): Boolean = locate(position).second < 0

    /** Expands the group at a list position, or collapses it. */
    fun toggleGroup(position: Int) {
        val group = locate(position).first
        val count = groups[group].items.size
        expanded[group] = !expanded[group]
        notifyItemChanged(position)
        if (expanded[group]) notifyItemRangeInserted(position + 1, count)
        else notifyItemRangeRemoved(position + 1, count)
    }

    override fun getItemCount(): Int =
        groups.indices.sumOf { 1 + if (expanded[it]) groups[it].items.size else 0 }

    override fun getItemViewType(position: Int): Int = if (isGroupPosition(position)) GROUP else CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == GROUP) onCreateGroupViewHolder(parent as RecyclerView)
        else onCreateChildViewHolder(parent as RecyclerView)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (group, child) = locate(position)
        if (child < 0) {
            onBindGroupViewHolder(holder as GroupViewHolder, groups[group])
            if (expanded[group]) holder.expand() else holder.collapse()
        } else {
            onBindChildViewHolder(holder as ChildViewHolder, groups[group], child)
        }
    }

    companion object {
        const val GROUP = 2
        const val CHILD = 1
    }
}
