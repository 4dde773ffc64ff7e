/*
 * Keeps the work specs that a subclass's matchesWorkSpec selects and reports them to a
 * WorkConstraintsTracker as met or not met, based on the ConstraintTracker's state. replace
 * rebuilds that set and registers this controller with the tracker, and notifyListener chooses the
 * report. matchesState returns true when the state leaves the constraint unmet.
 */
package app.network.constraint

import app.schedule.WorkSpec
import trackers.ConstraintTracker
import trackers.ConstraintTrackers
import work.Logger
import work.constraints.WorkConstraintsTracker

abstract class ConstraintController<T> {
    val mTracker: ConstraintTracker<T>
    val mMatchingWorkSpecs: MutableList<WorkSpec>
    /**
     * Holds the ids of mMatchingWorkSpecs in the same order, and is rebuilt along with it in
     * replace.
     */
    val ids: MutableList<String?>
    abstract fun matchesWorkSpec(workSpec: WorkSpec): Boolean
    abstract fun matchesState(value: T): Boolean


    fun replace(workSpecs: Iterable<WorkSpec>) {
        ids.clear()
        mMatchingWorkSpecs.clear()
        for (workSpec in workSpecs) {
            if (matchesWorkSpec(workSpec)) {
                mMatchingWorkSpecs.add(workSpec)
            }
        }
        for (spec in mMatchingWorkSpecs) {
            ids.add(spec.id)
        }
        if (mMatchingWorkSpecs.isEmpty()) {
            mTracker.removeListener(this)
        } else {
            synchronized(mTracker.mLock) {
                // add returns false when this controller is already registered, so the state is
                // not refreshed in that case.
                if (mTracker.mListeners.add(this)) {
                    // Only the first listener reads the system state and starts tracking; later
                    // listeners reuse currentState.
                    if (mTracker.mListeners.size == 1) {
                        mTracker.currentState = mTracker.readSystemState()
                        Logger.get().debug(
                            ConstraintTrackers.TAG,
                            mTracker.javaClass.simpleName + ": initial state = " + mTracker.currentState
                        )
                        mTracker.startTracking()
                    }
                    val currentState = mTracker.currentState
                    this.state = currentState
                    notifyListener(listener, currentState)
                }
            }
        }
        notifyListener(listener, state)
    }

    var listener: WorkConstraintsTracker? = null
    var state: T? = null
    fun notifyListener(listener: WorkConstraintsTracker?, state: T?) {
        // Nothing is reported when no specs match or no listener is set.
        if (mMatchingWorkSpecs.isEmpty() || listener == null) {
            return
        }
        // A null state counts as not met. For example, connected false in a network subclass makes
        // matchesState true, so onConstraintsNotMet is called.
        if (state == null || matchesState(state)) {
            synchronized(listener.lock) {
                if (listener.listener != null) {
                    listener.listener!!.onConstraintsNotMet(mMatchingWorkSpecs)
                }
            }
        } else {
            // Not matching constraints.
            listener.reportMetWorkSpecs(mMatchingWorkSpecs)
        }
    }

    /**
     * @param tracker The constraint tracker used to track changes in system state.
     */
    constructor(tracker: ConstraintTracker<T>) : super() {
        mTracker = tracker
        mMatchingWorkSpecs = ArrayList()
        ids= ArrayList()

    }
}
