package app.ui.dispatch

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.evreren.transportvn.ui.timetable.TimetableGridFragment
import coroutines.TextBindingAdapters

/**
 * Posted action that hands [arg] to [target]; [kind] selects how [target]
 * is treated.
 */
class ActionRunnable(
    val target: Any,
    val arg: Int,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Any kind other than KIND_TICK or KIND_CALC takes the timetable branch. The target must
        // have the type its kind expects, or the cast throws ClassCastException.
        when (kind) {
            KIND_TICK -> (target as TextBindingAdapters).runAction(arg)
            KIND_CALC ->
                with(target as SideSheetBehavior<*>) {
                    // Nothing is passed when get() returns null.
                    n.get()?.let { t(arg, it, false) }
                }
            else ->
                with(target as TimetableGridFragment) {
                    // Scroll the list to position [arg] with no offset.
                    with(binding.recyclerView.layoutManager as LinearLayoutManager) {
                        S = (arg)
                        T = (0)
                        U?.c = (-1)
                        v0()
                    }
                }
        }
    }

    companion object {
        /** Passes the argument to a [TextBindingAdapters] target. */
        const val KIND_TICK: Int = 0

        /** Passes the argument and the sheet view to a [SideSheetBehavior] target. */
        const val KIND_CALC: Int = 1
    }
}
