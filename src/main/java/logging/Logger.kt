package logging

import timber.log.Timber

/**
 * The app's log calls, handed on to Timber (app.logging.LogTree is the tree RozkladApp plants).
 */
object Logger {
    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(message: String) = Timber.d(message)
}
