package androidx.window.core

import android.graphics.Rect

/**
 * Holds the left, top, right and bottom coordinates of a [android.graphics.Rect] as plain integers.
 */
internal class Bounds(rect: Rect) {
    val left = rect.left
    val top = rect.top
    val right = rect.right
    val bottom = rect.bottom

    override fun toString(): String = "${javaClass.simpleName} { [$left,$top,$right,$bottom] }"

    /** Returns a new [Rect] instance with the bounds from this [Bounds]. */
    fun toRect() = Rect(left, top, right, bottom)

    /**
     * Equal only when both objects are exactly this class and all four coordinates match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as Bounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        return bottom == other.bottom
    }

    /**
     * Folds the coordinates in declaration order, so equal bounds always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }
}
