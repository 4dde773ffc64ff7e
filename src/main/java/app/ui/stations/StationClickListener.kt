package app.ui.stations

import android.view.View
import com.evreren.transportvn.ui.stations.StationsFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Click listener for [StationsFragment]; [kind] selects navigating through
 * the fragment's navigation controller or toggling the route direction.
 */
class StationClickListener(
    val fragment: StationsFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than KIND_BACK toggles the direction on the fragment's view model. No
        // kind value is rejected.
        when (kind) {
            KIND_BACK -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            else -> {
                fragment.viewModel.toggleDirection()
            }
        }
    }

    companion object {
        const val KIND_BACK = 0
    }
}
