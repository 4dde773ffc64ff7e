package app.ui.dispatch

import androidx.recyclerview.widget.LinearLayoutManager
import com.evreren.transportvn.ui.timetable.TimetableGridFragment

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
        // The target must be the timetable grid page, or the cast throws ClassCastException.
        when (kind) {
            else ->
                with(target as TimetableGridFragment) {
                    // Scroll the list to position [arg] with no offset.
                    (getBinding().itemList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(arg, 0)
                }
        }
    }
}
