/*
 * Selects work specs whose network type is NOT_ROAMING and checks the network state for them;
 * matchesState returns true when the constraint is unmet.
 */
package app.network.constraint

import android.os.Build
import app.schedule.WorkSpec
import trackers.ConstraintTracker
import work.Logger
import work.NetworkType
import work.constraints.NetworkState

/**
 * Constraint controller for the not-roaming network requirement.
 */
class NotRoamingNetworkController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.networkType == NetworkType.NOT_ROAMING
    }

    override fun matchesState(value: NetworkState): Boolean {
        // Below API 24, roaming is not checked, and only a disconnected network counts as unmet.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Logger.get().debug(
                tag,
                "Not-roaming network constraint is not supported before API 24, only checking for connected state."
            )
            return !value.connected
        }
        // Example: connected with isNotRoaming false returns true, which is reported as not met.
        return !value.connected || !value.isNotRoaming
    }

    companion object {
        val tag = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
