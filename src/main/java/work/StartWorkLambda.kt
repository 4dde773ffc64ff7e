package work

import androidx.work.CoroutineWorker

/**
 * No foreground info is provided, so this always fails before the future is completed.
 */
internal suspend fun CoroutineWorker.startWork(work: ResultFutureHolder) {
    // The throw leaves the function, so the next line is never reached.
    val foregroundInfo: Any = throw IllegalStateException("Not implemented")
    work.future.set(foregroundInfo)
}
