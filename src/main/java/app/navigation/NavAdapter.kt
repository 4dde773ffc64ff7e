/*
 * One RecyclerView adapter serves three lists, chosen by the index fixed at construction: 0 for
 * navigation-menu sections, 1 for search-result strings, and any other value for timetable rows.
 * The receiver holds the click callback in modes 0 and 1. The Context constructor stores a Context
 * and forces index 2. Both onItemClick and getItemViewType branch on the same index.
 */
package app.navigation

import android.content.Context
import app.timetable.InformationSection
import app.timetable.TimetableRowSection
import app.ui.adapter.RecyclerAdapterBase
import com.evreren.transportvn.R

class NavAdapter : RecyclerAdapterBase<Any> {

    private val index: Int
    private val receiver: Any

    /**
     * The callback must really take a NavViewSection when index is 0, or a String when it is 1.
     * The cast is unchecked, so a mismatch fails only when a click invokes it.
     */
    constructor(index: Int, onClicked: Function1<*, *>) {
        this.index = index
        receiver = onClicked
    }

    constructor(context: Context) {
        index = 2
        receiver = context
    }

    @Suppress("UNCHECKED_CAST")
    override fun onItemClick(obj: Any) {
        when (index) {
            0 -> {
                val clicked = obj as NavViewSection
                if (clicked is CitySection) {
                    // A click on the city that is already selected does nothing. Otherwise every
                    // CitySection in the list is cleared, the clicked one is marked, and the whole
                    // list is redrawn before the callback runs.
                    if (!clicked.isSelected) {
                        (items as List<NavViewSection>).forEach { if (it is CitySection) it.isSelected = false }
                        clicked.isSelected = true
                        notifyDataSetChanged()
                        (receiver as (NavViewSection) -> Unit).invoke(clicked)
                    }
                } else if (clicked is ClickableItem) {
                    (receiver as (NavViewSection) -> Unit).invoke(clicked)
                }
            }

            // Any index other than 0 or 1 has no branch here, so clicks in timetable mode are
            // ignored.
            1 -> (receiver as (String) -> Unit).invoke(obj as String)
        }
    }

    /**
     * The view type returned is a layout resource id. Any menu section not listed falls back to
     * the clickable-item layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (index) {
            0 -> when (items[position]) {
                is NavHeaderItem -> R.layout.nav_view_header_item
                is SelectCityItem -> R.layout.nav_view_select_city_item
                is CitySection -> R.layout.nav_view_city_item
                is SpaceItem -> R.layout.nav_view_space_item
                is CompactToggleSection -> R.layout.nav_view_toggle_item
                else -> R.layout.nav_view_clickable_item
            }
            1 -> {
                R.layout.main_search_result_item
            }
            else -> {
                // Timetable mode accepts only rows, information sections and plain strings;
                // anything else throws IllegalStateException through error().
                when (items[position]) {
                    is TimetableRowSection -> R.layout.timetable_row
                    is InformationSection -> R.layout.timetable_info_item
                    is String -> R.layout.timetable_text_item
                    else -> error("Unsupported view type for ${items[position]}")
                }
            }
        }
    }
}
