/*
 * Selects work specs whose network type is METERED and checks the network state for them;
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
 * Constraint controller for the metered network requirement.
 */
class MeteredNetworkController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.networkType == NetworkType.METERED
    }

    override fun matchesState(value: NetworkState): Boolean {
        // Below API 26, only the connected flag is read.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.get().debug(
                tag,
                "Metered network constraint is not supported before API 26, only checking for connected state."
            )
            return !value.connected
        }
        // Returns true when the network is disconnected or isNotMetered is false.
        return !value.connected || !value.isNotMetered
    }

    companion object {
        /**
         * Tag used by the debug message for devices below API 26.
         */
        val tag = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}
