package util

import dagger.internal.Preconditions

/**
 * Static helpers of the app and its libraries, handed on to their public API.
 */
object CursorUtil {
    /**
     * Dagger's check that a provide method did not return null.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?): T = Preconditions.checkNotNullFromProvides(value as T)
}
