/*
 * Positive-button handler for the update dialog: any click reloads cities through the fragment's
 * view model.
 */
package app.navigation

import android.content.DialogInterface
import com.evreren.transportvn.ui.navview.NavigationViewFragment

internal class UpdateDialogListener(val fragment: NavigationViewFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.observeCities()
    }
}
