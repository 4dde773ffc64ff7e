/*
 * Adds vertical spacing around RecyclerView rows according to mode. Mode 0 pads the top of a
 * transport header only when it is in first position. Mode 1 does the same and also pads every
 * non-header row above and below. Any other mode pads only the top of the first row and the bottom
 * of the last. Each branch looks up the row's adapter position, and modes 0 and 1 also ask the
 * adapter for that row's view type.
 */
package app.routeview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evreren.transportvn.R

internal class RouteItemDecoration(private val spacing: Int, private val mode: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (mode) {
            0 -> {
                val pos = parent.getChildAdapterPosition(view)
                val itemViewType = parent.adapter?.getItemViewType(pos)

                if (pos == 0 && itemViewType == R.layout.main_route_transport_item) {
                    outRect.set(0, spacing, 0, 0)
                }
            }
            1 -> {
                val pos = parent.getChildAdapterPosition(view)
                val itemViewType = parent.adapter?.getItemViewType(pos)

                if (itemViewType == R.layout.main_route_transport_item) {
                    if (pos == 0 && itemViewType == R.layout.main_route_transport_item) {
                        outRect.set(0, spacing, 0, 0)
                    }
                } else {
                    // With spacing 8, two adjacent route rows end up 16 apart, since each gets 8
                    // above and 8 below.
                    outRect.set(0, spacing, 0, spacing)
                }
            }
            else -> {
                // vertical (top, bottom) spacing only
                // if position is at the edges
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing
                }
                if (parent.adapter != null && parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                    outRect.bottom = spacing
                }
            }
        }
    }

}
