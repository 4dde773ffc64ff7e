/*
 * Decides which work specs are free of every constraint controller in a fixed array built from the
 * shared Trackers. All public methods take the same lock. replaceWorkSpecs detaches this tracker
 * from each controller, loads the new specs, then reattaches and notifies each controller with its
 * last state. reportMetWorkSpecs filters a batch through isUnconstrained and hands the survivors
 * to the callback. reset empties each controller that holds matching specs and unregisters it from
 * its tracker.
 */
package work.constraints

import app.network.constraint.ConstraintController
import app.network.constraint.MeteredNetworkController
import app.network.constraint.MeteredNetworkNotRoamingCtrlr
import app.network.constraint.NotRoamingNetworkController
import app.schedule.Trackers
import app.schedule.WorkSpec
import work.Logger

class WorkConstraintsTracker(
    trackers: Trackers,
    val listener: WorkConstraintsCallback?
) {
    /**
     * Order matters because isUnconstrained logs only the first blocking controller. Four entries
     * share networkStateTracker.
     */
    val constraintControllers: Array<ConstraintController<*>> = arrayOf(
        MeteredNetworkNotRoamingCtrlr(trackers.batteryChargingTracker, 0),
        MeteredNetworkNotRoamingCtrlr(trackers.batteryNotLowTracker),
        MeteredNetworkNotRoamingCtrlr(trackers.storageNotLowTracker, 4),
        MeteredNetworkNotRoamingCtrlr(trackers.networkStateTracker, 2),
        MeteredNetworkNotRoamingCtrlr(trackers.networkStateTracker, 3),
        NotRoamingNetworkController(trackers.networkStateTracker),
        MeteredNetworkController(trackers.networkStateTracker)
    )
    /**
     * Single monitor shared by every method. reportMetWorkSpecs calls isUnconstrained while
     * already holding it, which works because JVM monitors are reentrant.
     */
    val lock = Any()

    fun isUnconstrained(workSpecId: String): Boolean = synchronized(lock) {
        val constrainingController = constraintControllers.firstOrNull { controller ->
            val state = controller.lastState
            // A controller blocks the spec only when its last state is non-null, matchesState
            // accepts that state, and its matching ids contain the spec. A controller with a null
            // state never blocks.
            state != null && controller.matchesState(state) && controller.matchingIds.contains(workSpecId)
        }
        if (constrainingController != null) {
            Logger.get().debug(
                WorkConstraintsTags.tag,
                "Work $workSpecId constrained by ${constrainingController::class.java.simpleName}"
            )
        }
        // The spec is unconstrained only when no controller matched.
        constrainingController == null
    }

    fun reportMetWorkSpecs(workSpecs: ArrayList<WorkSpec>) {
        synchronized(lock) {
            val arrayList = ArrayList<WorkSpec>()
            for (workSpec in workSpecs) {
                if (isUnconstrained(workSpec.id)) {
                    arrayList.add(workSpec)
                }
            }
            // Each surviving spec is logged before the callback runs.
            arrayList.forEach { 
				Logger.get().debug(
					WorkConstraintsTags.tag,
					"Constraints met for $it"
				)
			}
            // The callback runs while the lock is still held and receives the list even when it is
            // empty. With a null listener, nothing is reported.
            listener?.onConstraintsMet(arrayList)
        }
    }

    fun replaceWorkSpecs(workSpecs: Iterable<WorkSpec>) {
        synchronized(lock) {
            constraintControllers.forEach { controller ->
                if (controller.listener != null) {
                    // Every controller is detached before any specs change, then all are replaced,
                    // and only then reattached.
                    controller.listener = null
                    controller.notifyListener(null, controller.lastState)
                }
            }
            constraintControllers.forEach { controller -> controller.replace(workSpecs) }
            constraintControllers.forEach { controller ->
                if (controller.listener != this) {
                    controller.listener = this
                    // Reattaching notifies with the current last state, so this tracker sees the
                    // state for the new specs at once.
                    controller.notifyListener(this, controller.lastState)
                }
            }
        }
    }

    fun reset() {
        synchronized(lock) {
            for (controller in constraintControllers) {
                // Controllers with no matching specs are skipped, so they stay registered with
                // their tracker.
                if (!controller.matchingWorkSpecs.isEmpty()) {
                    controller.matchingWorkSpecs.clear()
                    controller.tracker.removeListener(controller)
                }
            }
        }
    }
}
