// A small working replacement of the thoughtbot expandable-recyclerview library (not served by
// Maven Central here): the types of it the app uses. GroupViewHolder is a group's row: a tap on it
// expands or collapses the group, and expand()/collapse() tell the row which it now shows.
package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import expandable.ExpandableAdapter

open class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            (bindingAdapter as? ExpandableAdapter)?.toggleGroup(bindingAdapterPosition)
        }
    }

    open fun expand() {}

    open fun collapse() {}
}
