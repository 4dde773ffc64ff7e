package app.logging

import timber.log.Timber

/**
 * The Timber tree RozkladApp plants: writes to Logcat every message of at least [minPriority]
 * (0 writes them all).
 */
class LogTree(private val minPriority: Int) : Timber.DebugTree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= minPriority
}
