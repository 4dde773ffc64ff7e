/*
 * Handles clicks for TimetablePagerFragment: type 0 navigates up through the fragment's
 * NavController, and every other type toggles the view model's favorite.
 */
package app.timetable

import android.view.View
import com.evreren.transportvn.ui.timetable.TimetablePagerFragment
import androidx.navigation.fragment.NavHostFragment

class TimetablePagerClickListener(val fragment: TimetablePagerFragment, val type: Int): View.OnClickListener {

	override fun onClick(view: View) {
			when (type) {
				0 -> {
					NavHostFragment.findNavController(fragment).navigateUp()
				}
				else -> {
					fragment.viewModel.toggleFavorite()
				}
			}
	}
}
