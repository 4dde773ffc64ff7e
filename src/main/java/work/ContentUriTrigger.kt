package work

import android.net.Uri

/**
 * A content URI trigger, with a flag telling whether changes to descendants
 * of the URI also trigger.
 */
class ContentUriTrigger(val triggerForDescendants: Boolean, val uri: Uri) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals a ContentUriTrigger.
        if (ContentUriTrigger::class.java != other?.javaClass) return false
        val that = other as ContentUriTrigger
        if (uri != that.uri) return false
        return triggerForDescendants == that.triggerForDescendants
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal triggers hash alike.
        return uri.hashCode() * 31 + triggerForDescendants.hashCode()
    }
}
