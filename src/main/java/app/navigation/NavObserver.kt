/*
 * Observes a Resource stream for the navigation fragment in one of two modes fixed by index. Mode
 * 0 turns the answer to a database update check into a dialog or an error snackbar. It then
 * detaches every dbUpdateResult observer that the fragment owns. Any other index renders the menu
 * sections, shows the progress bar while loading, and offers a retry on error. Both retries call
 * observeCities on the fragment's view model.
 */
package app.navigation

import androidx.lifecycle.Observer
import app.data.Resource
import app.data.ResourceStatus
import androidx.appcompat.app.AlertDialog
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.activity.MainActivity
import com.evreren.transportvn.ui.navview.NavigationViewFragment

internal class NavObserver(val index: Int, val fragment: NavigationViewFragment) : Observer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Every emitted value must be a Resource, or this cast throws ClassCastException.
        val resource = value as Resource<*>
        val receiver = fragment
        when (index) {
            0 -> {
                val status = resource.status
                if (status == ResourceStatus.SUCCESS && resource.data != null) {
                    // For an update check the data is a Boolean, where true means the fetched
                    // version of the selected city is newer.
                    if (resource.data as Boolean) {
                        val builder = AlertDialog.Builder(receiver.requireContext())
                        builder.setTitle(receiver.getString(R.string.download_db_update_title))
                        builder.setPositiveButton(receiver.getString(R.string.yes), UpdateDialogListener(receiver))
                        // The dialog closes itself on either button.
                        builder.setNegativeButton(receiver.getString(R.string.no), null)
                        builder.create().show()
                    } else {
                        val builder = AlertDialog.Builder(receiver.requireContext())
                        builder.setTitle(receiver.getString(R.string.no_db_update_title))
                        builder.setPositiveButton(receiver.getString(R.string.ok), null)
                        builder.create().show()
                    }
                } else {
                    // LOADING, or SUCCESS with null data, returns here without detaching, so the
                    // observer keeps waiting for a real answer.
                    if (status != ResourceStatus.ERROR) {
                        return
                    }
                    (receiver.activity as MainActivity).showErrorSnackbar(resource.exception) { receiver.viewModel.observeCities() }
                }
                // Each check attaches a new NavObserver(0). Removing them all after one answer
                // means the next check shows a single dialog, not one for every earlier observer.
                receiver.viewModel.dbUpdateResult.removeObservers(receiver)
            }
            else -> {
                val data = resource.data
                when (resource.status) {
                    ResourceStatus.SUCCESS -> receiver.setMenuItems(data as List<NavViewSection>)
                    ResourceStatus.ERROR -> {
                        // On error, any sections carried with the failure are still shown before
                        // the retry snackbar.
                        if (data != null) receiver.setMenuItems(data as List<NavViewSection>)
                        (receiver.activity as MainActivity).showErrorSnackbar(resource.exception) { receiver.viewModel.observeCities() }
                    }
                    // binding is force-unwrapped, so a LOADING value arriving while the fragment
                    // has no binding throws.
                    ResourceStatus.LOADING -> receiver.binding!!.menuProgressBar.show()
                    else -> {}
                }
            }
        }
    }
}
