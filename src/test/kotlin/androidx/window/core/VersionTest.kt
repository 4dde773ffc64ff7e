/*
 * Checks that Version puts a suffixed pre-release below the same numbers with an empty suffix,
 * above older numbers, and below an rc suffix.
 */
package androidx.window.core

import org.junit.Assert.assertTrue
import org.junit.Test

class VersionTest {
    @Test
    fun aPreReleaseSortsBelowItsReleaseAndAboveOlderReleases() {
        val beta = Version(1, 2, 4, "beta")
        assertTrue(beta < Version(1, 2, 4, ""))
        assertTrue(beta > Version(1, 2, 3, ""))
        assertTrue(Version(1, 2, 4, "rc") > beta)
    }
}
