package json

import androidx.concurrent.futures.ResolvableFuture

/**
 * Holds the future of a result that finishes later, with a value or an error.
 */
class ResultFutureHolder(val future: ResolvableFuture<Any?> = ResolvableFuture.create())
