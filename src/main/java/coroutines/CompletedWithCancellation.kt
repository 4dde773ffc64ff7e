package coroutines

/**
 * Completed [result] paired with the handler to run on cancellation.
 */
data class CompletedWithCancellation (
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
)
