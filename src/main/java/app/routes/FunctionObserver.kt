package app.routes

import androidx.lifecycle.Observer

/**
 * Observer that hands every delivered value to [callback].
 */
class FunctionObserver(private val kind: Int, private val callback: (Any?) -> Any?) : Observer<Any?> {
    /**
     * Every kind forwards the value unchanged, including null.
     */
    override fun onChanged(newData: Any?) {
        when (kind) {
            24, 25 -> {
                callback(newData)
            }
            else -> callback(newData)
        }
    }
}
