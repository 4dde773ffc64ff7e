package androidx.window.core

import java.math.BigInteger

internal class Version(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val preRelease: String
) : Comparable<Version> {

    // minor and patch are padded to two digits
    private val bigInteger: BigInteger by lazy {
        var output = "$major"
        output += "$minor".padStart(2, '0')
        output += "$patch".padStart(2, '0')
        // Example: 1.2.3 gives "1020330", and 1.2.3-beta gives "1020301", so the release sorts
        // higher; the pre-release part takes two digits, as minor and patch do.
        output += (preRelease.firstOrNull()?.let {
            it.lowercaseChar() - 'a' // offset of the pre-release letter from 'a'
        } ?: (('~' - 'a') + 1)).toString().padStart(2, '0') // default to just after the max pre-release
        output.toBigInteger()
    }

    override fun compareTo(other: Version): Int {
        return bigInteger.compareTo(other.bigInteger)
    }

    override fun toString() =
        StringBuilder().append(major).append('.')
            .append(minor).append('.')
            .append(patch)
            .append(if (preRelease.isBlank()) "" else "-$preRelease")
            .toString()

    /**
     * Equality and hashCode ignore preRelease, but compareTo does not, so equal versions can still
     * compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Version ->
                this.major == other.major &&
                        this.minor == other.minor &&
                        this.patch == other.patch
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    companion object {
        internal val V0_0_0 = Version(0, 0, 0, "")
        internal val V0_1_0 = Version(0, 1, 0, "")
        internal val V1_0_0 = Version(1, 0, 0, "")
    }
}
