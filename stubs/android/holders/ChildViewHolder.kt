// A small working replacement of the thoughtbot expandable-recyclerview library (not served by
// Maven Central here): the types of it the app uses. ChildViewHolder is an item's row in a group.
package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
