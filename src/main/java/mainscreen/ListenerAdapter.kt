package mainscreen

import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.activity.MainActivity

/**
 * Follows MainActivity's destinations: while no city is chosen (the empty screen) the drawer with
 * the cities is open; a city's screens close it.
 */
class ListenerAdapter(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id == R.id.emptyFragment) {
            activity.binding?.drawerLayout?.openDrawer(GravityCompat.START)
        } else {
            activity.binding?.drawerLayout?.closeDrawers()
        }
    }
}
