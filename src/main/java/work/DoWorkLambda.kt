/*
 * Passes the result of a() to z.set, or any throwable to z.setException.
 */
package work

import androidx.work.CoroutineWorker

internal suspend fun CoroutineWorker.doWork() {
    try {
        a().also { z.set(it) }
    } catch (t: Throwable) {
        z.setException(t)
    }
}
