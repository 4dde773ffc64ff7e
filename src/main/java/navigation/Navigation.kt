package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates only from the destination the directions start at, so a second tap while the screen
 * changes doesn't navigate twice.
 */
object Navigation {
    @JvmStatic
    fun navigateSafe(navController: NavController, directions: NavDirections, currentDestinationId: Int) {
        if (navController.currentDestination?.id == currentDestinationId) {
            navController.navigate(directions)
        }
    }
}
