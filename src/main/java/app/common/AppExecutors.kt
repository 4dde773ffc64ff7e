package app.common

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The executors work runs on: [executor] for database reads and writes, [backgroundExecutor] for
 * longer jobs, [mainThread] to hand results back to the main thread.
 */
class AppExecutors(val executor: Executor, val backgroundExecutor: Executor, val mainThread: Executor) {
    constructor() : this(
        Executors.newSingleThreadExecutor(),
        Executors.newFixedThreadPool(3),
        Handler(Looper.getMainLooper()).let { handler -> Executor { handler.post(it) } }
    )
}
