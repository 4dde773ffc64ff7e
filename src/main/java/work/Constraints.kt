/*
 * Holds eight work requirements fixed at construction and gives them value semantics. The
 * constructor only stores its arguments, and equals and hashCode both read all eight fields.
 * Instances built from the same values therefore compare equal and hash alike, so they can serve
 * as map keys or set members. The companion's NONE instance is the shared value with no
 * requirements.
 */
package work

/**
 * Requirements for running work: the network type, four device state flags,
 * the content URI trigger delays and the content URI triggers.
 */
class Constraints {
    val requiredNetworkType: NetworkType
    val requiresCharging: Boolean
    val requiresDeviceIdle: Boolean
    val requiresBatteryNotLow: Boolean
    val requiresStorageNotLow: Boolean
    val contentTriggerUpdateDelayMillis: Long
    val contentTriggerMaxDelayMillis: Long
    val contentUriTriggers: Set<ContentUriTrigger>

    constructor(
        requiredNetworkType: NetworkType,
        requiresCharging: Boolean,
        requiresDeviceIdle: Boolean,
        requiresBatteryNotLow: Boolean,
        requiresStorageNotLow: Boolean,
        contentTriggerUpdateDelayMillis: Long,
        contentTriggerMaxDelayMillis: Long,
        contentUriTriggers: Set<ContentUriTrigger>
    ) {
        this.requiredNetworkType = requiredNetworkType
        this.requiresCharging = requiresCharging
        this.requiresDeviceIdle = requiresDeviceIdle
        this.requiresBatteryNotLow = requiresBatteryNotLow
        this.requiresStorageNotLow = requiresStorageNotLow
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis
        this.contentUriTriggers = contentUriTriggers
    }

    /**
     * Only an object of exactly this runtime class can be equal, so a subclass instance never
     * matches; the boolean and long fields are checked before the network type and the trigger
     * set.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || Constraints::class.java != o.javaClass) return false
        val that = o as Constraints
        if (requiresCharging != that.requiresCharging) return false
        if (requiresDeviceIdle != that.requiresDeviceIdle) return false
        if (requiresBatteryNotLow != that.requiresBatteryNotLow) return false
        if (requiresStorageNotLow != that.requiresStorageNotLow) return false
        if (contentTriggerUpdateDelayMillis != that.contentTriggerUpdateDelayMillis) return false
        if (contentTriggerMaxDelayMillis != that.contentTriggerMaxDelayMillis) return false
        // The network type is compared by reference and the triggers by set equality, so the same
        // triggers added in a different order still match.
        return if (requiredNetworkType !== that.requiredNetworkType) false else contentUriTriggers == that.contentUriTriggers
    }

    override fun hashCode(): Int {
        // Each field used by equals is folded in with the multiplier 31, with booleans counted as
        // 1 or 0.
        var result = requiredNetworkType.hashCode()
        result = 31 * result + if (requiresCharging) 1 else 0
        result = 31 * result + if (requiresDeviceIdle) 1 else 0
        result = 31 * result + if (requiresBatteryNotLow) 1 else 0
        result = 31 * result + if (requiresStorageNotLow) 1 else 0
        // Folds the 64-bit delay to 32 bits by XORing its high half into its low half; for the
        // NONE value -1L this gives 0xFFFFFFFF00000000, whose low 32 bits make 0.
        result =
            31 * result + (contentTriggerUpdateDelayMillis xor (contentTriggerUpdateDelayMillis ushr 32)).toInt()
        result =
            31 * result + (contentTriggerMaxDelayMillis xor (contentTriggerMaxDelayMillis ushr 32)).toInt()
        result = 31 * result + contentUriTriggers.hashCode()
        return result
    }

    companion object {
        /**
         * A `Constraints` object with no requirements: [NetworkType.NOT_REQUIRED],
         * all flags `false`, both delays -1 and no content URI triggers.
         */
        @JvmField
        val NONE = Constraints(
            NetworkType.NOT_REQUIRED,
            false,
            false,
            false,
            false,
            -1L,
            -1L,
            emptySet()
        )
    }
}
