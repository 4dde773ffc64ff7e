package app.network.constraint

import android.os.Build
import app.schedule.WorkSpec
import trackers.ConstraintTracker
import work.NetworkType
import work.constraints.NetworkState

/**
 * Constraint controller for the charging, battery-not-low, network and storage-not-low
 * requirements, selected by [kind].
 */
class MeteredNetworkNotRoamingCtrlr : ConstraintController<Any> {
    /**
     * Returns the negation of the tracked condition. Kind 2 checks only `connected` before API 26
     * and requires `validated` as well from API 26 on.
     */
    fun matchesNetworkState(value: NetworkState): Boolean {
        return when (kind) {
            2 -> !(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                value.connected && value.validated
            } else {
                // we are just checking for connected state on pre-O devices
                value.connected
            })
            else -> !(value.connected && !value.isNotMetered)
        }
    }

    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return when (kind) {
            0 -> workSpec.constraints.requiresCharging
            1 -> workSpec.constraints.requiresBatteryNotLow
            2 -> workSpec.constraints.networkType == NetworkType.CONNECTED
            // TEMPORARILY_UNMETERED counts here only on API 30 and above.
            3 -> workSpec.constraints.networkType == NetworkType.UNMETERED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && workSpec.constraints.networkType == NetworkType.TEMPORARILY_UNMETERED
            else -> workSpec.constraints.requiresStorageNotLow
        }
    }

    /**
     * 0 means charging, 1 battery-not-low, 2 connected, 3 unmetered, and any other value
     * storage-not-low, as read by matchesWorkSpec.
     */
    val kind: Int

    constructor(
        tracker: ConstraintTracker<Any>,
        kind: Int
    ) : super(tracker) {
        this.kind = kind
    }

    // For the battery-not-low tracker, as WorkConstraintsTracker builds it: its state is a Boolean.
    constructor(tracker: ConstraintTracker<Any>) : super(tracker) {
        kind = 1
    }

    /**
     * Kinds 2 and 3 expect a NetworkState and all others a Boolean. Any other value type throws
     * ClassCastException.
     */
    override fun matchesState(value: Any): Boolean {
        return when (kind) {
            0 -> matchesState(value as Boolean)
            1 -> matchesState(value as Boolean)
            2 -> matchesNetworkState(value as NetworkState)
            3 -> matchesNetworkState(value as NetworkState)
            else -> matchesState(value as Boolean)
        }
    }

    /**
     * Every kind returns the inverse of the flag, so a true reading gives false.
     */
    fun matchesState(value: Boolean): Boolean {
        return when (kind) {
            0 -> !value
            1 -> !value
            else -> !value
        }
    }
}
