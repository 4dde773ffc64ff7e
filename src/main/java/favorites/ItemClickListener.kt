/*
 * Forwards row clicks to the adapter's callbacks. For index 0, the view's tag goes to the child
 * callback as a FavoriteRouteSection; for any other index, it goes to the group callback as a
 * RouteExpandViewModel.
 */
package favorites

import android.view.View

class ItemClickListener(val adapter: FavoritesAdapter, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                // Clicks on a null view, or on a row with no tag, are ignored.
                view?.let{val tag = view.tag ?: return
                adapter.childClickListener.invoke(tag as FavoriteRouteSection) }
            }
            else -> {
                view?.let{val group = view.tag ?: return
                adapter.groupClickListener.invoke(group as RouteExpandViewModel) }
            }
        }
    }

}
