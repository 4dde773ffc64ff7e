package work

/**
 * A specification for work that should be run periodically.
 */
class PeriodicWorkRequest
/**
 * @param builder The [PeriodicWorkRequestBuilder] to use to construct
 * this [PeriodicWorkRequest].
 */
constructor(
    builder: PeriodicWorkRequestBuilder
) : WorkRequest(builder.id, builder.workSpec, builder.tags)
