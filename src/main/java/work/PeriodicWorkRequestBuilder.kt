package work

import com.evreren.transportvn.worker.DbDownloaderWorker
import java.util.concurrent.TimeUnit
import app.schedule.WorkSpec

/**
 * Builds the periodic request for [DbDownloaderWorker]. It repeats every 60 units of
 * `repeatIntervalTimeUnit`, with a flex window of 45 units of `flexIntervalTimeUnit`.
 * The interval is raised to at least 900000 ms, and the flex is kept between 300000 ms
 * and the interval.
 */
class PeriodicWorkRequestBuilder(
    repeatIntervalTimeUnit: TimeUnit,
    flexIntervalTimeUnit: TimeUnit
) : WorkRequest.Builder<PeriodicWorkRequestBuilder, PeriodicWorkRequest>(DbDownloaderWorker::class.java) {

    /**
     * Both durations are converted to milliseconds first, so every limit below is in ms whatever
     * the units. For example, SECONDS gives 60000 and 45000, which become 900000 and 300000.
     */
    init {
        val repeatIntervalInMillis = repeatIntervalTimeUnit.toMillis(60L)
        val flexDurationInMillis = flexIntervalTimeUnit.toMillis(45L)
        val tag = WorkSpec.TAG
        if (repeatIntervalInMillis < 900000L) {
            Logger.get().warning(
                tag, "Interval duration lesser than minimum allowed value; Changed to 900000"
            )
        }
        // The warning only reports the change. This line does the clamping, so the interval is
        // always at least 900000 ms.
        workSpec.intervalDuration = repeatIntervalInMillis.coerceAtLeast(900000L)
        if (flexDurationInMillis < 300000L) {
            Logger.get().warning(
                tag, "Flex duration lesser than minimum allowed value; Changed to 300000"
            )
        }
        // This compares against the interval after clamping, so a flex above the raw interval but
        // within 900000 ms is kept.
        if (flexDurationInMillis > workSpec.intervalDuration) {
            Logger.get().warning(
                tag, "Flex duration greater than interval duration; Changed to $repeatIntervalInMillis"
            )
        }
        // The interval is at least 900000, which is more than 300000, so the range is never empty.
        // For example, MINUTES gives 2700000 ms, which stays as it is.
        workSpec.flexDuration = flexDurationInMillis.coerceIn(300000L, workSpec.intervalDuration)
    }

    public override val thisObject: PeriodicWorkRequestBuilder
        get() = this

    override fun build(): PeriodicWorkRequest {
        // An expedited spec is rejected here, before any request is built.
        require(!workSpec.expedited) { "PeriodicWorkRequests cannot be expedited" }
        return PeriodicWorkRequest(this)
    }
}
