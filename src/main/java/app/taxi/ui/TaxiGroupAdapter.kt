/*
 * Builds and binds the rows of an expandable list of taxi groups, with group rows from
 * taxi_item_main and number rows from taxi_item_number. Each holder is made by inflating its
 * layout and looking up every required child view by id, and creation fails with an exception that
 * names the first missing view. Binding casts the generic holder and group to the taxi types, so
 * every group passed in must be a TaxiGroup. Group clicks reach groupClicked through
 * TaxiGroupViewHolder, and number clicks go through a ClickListenerAdapter that holds the holder
 * and item.
 */
package app.taxi.ui

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TaxiItemNumberBinding
import app.ui.state.OnGroupClickListener
import app.databinding.TaxiItemMainBinding
import com.evreren.transportvn.R
import expandable.ExpandableAdapter
import groups.ExpandableGroup
import holders.ChildViewHolder
import holders.GroupViewHolder
import listeners.ClickListenerAdapter
import androidx.viewbinding.ViewBindings
import work.ViewClickLambda

internal class TaxiGroupAdapter(
    groups: List<ExpandableGroup<*>>, private val groupClicked: OnGroupClickListener,
    private val childClicked: ViewClickLambda,
) :
    ExpandableAdapter(groups) {

    override fun onCreateGroupViewHolder(parent: RecyclerView): GroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.taxi_item_main, parent, false)
        // id of the first missing child view, reported in the exception below
        var id = R.id.taxiCollapseIcon
        val taxiCollapseIcon = ViewBindings.findChildViewById(v, R.id.taxiCollapseIcon) as ImageView?
        if (taxiCollapseIcon != null) {
            // id is moved on before each lookup so that the exception names this view if it is
            // missing.
            id = R.id.taxiName
            val taxiName = ViewBindings.findChildViewById(v, R.id.taxiName) as TextView?
            if (taxiName != null) {
                // The cast assumes the layout root is a LinearLayout; any other root throws
                // ClassCastException.
                val binding = TaxiItemMainBinding(v as LinearLayout, taxiCollapseIcon, taxiName)
                return TaxiGroupViewHolder(binding, groupClicked)
            }
        }
        // This is reached only when a lookup returns null. For example, if the icon is found but
        // the name is not, id is taxiName.
        val resourceName = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateChildViewHolder(parent: RecyclerView): ChildViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.taxi_item_number, parent, false)
        val taxiNumber = ViewBindings.findChildViewById(v, R.id.taxiNumber) as TextView?
        if (taxiNumber == null) {
            val resourceName = v.resources.getResourceName(R.id.taxiNumber)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val binding = TaxiItemNumberBinding(v as LinearLayout, taxiNumber)
        return TaxiNumberViewHolder(binding, childClicked)
    }

    override fun onBindChildViewHolder(holder: ChildViewHolder, group: ExpandableGroup<*>, childPosition: Int) {
        val bHolder = holder as TaxiNumberViewHolder
        // Throws ClassCastException if the group is not a TaxiGroup.
        val group1 = group as TaxiGroup
        val item = group1.items[childPosition]
        bHolder.binding.taxiNumber.text = item.number
        // Each bind replaces the listener, so a recycled row acts on its current item.
        bHolder.binding.root.setOnClickListener(ClickListenerAdapter(1, bHolder, item))
    }

    override fun onBindGroupViewHolder(holder: GroupViewHolder, group: ExpandableGroup<*>) {
        val vHolder = holder as TaxiGroupViewHolder
        val group1 = group as TaxiGroup
        // The group is stored so that expand and collapse can pass it to groupClicked.
        vHolder.group = group1
        vHolder.binding.taxiName.text = group1.title
    }

    override fun isGroupPosition(position: Int): Boolean {
        return super.isGroupPosition(position)
    }
}
