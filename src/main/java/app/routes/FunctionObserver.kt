package app.routes

import androidx.lifecycle.Observer
import com.evreren.transportvn.ui.routeview.RoutesFragment

/**
 * Observer that hands every delivered value to [callback].
 */
class FunctionObserver(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Every kind forwards the value unchanged, including null, so observers differ only in the
     * side read below.
     */
    override fun onChanged(newData: Any?) {
        when (kind) {
            24, 25 -> {
                // The value is read but not used.
                RoutesFragment.DEFAULT_FLAGS
                callback(newData)
            }
            else -> callback(newData)
        }
    }
}
