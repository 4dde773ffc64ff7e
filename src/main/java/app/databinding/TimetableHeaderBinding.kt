/*
 * Binds a TimetableSection to one label. It shows the section's minutes padded to two characters,
 * passes the section's info list to InfoDisplayHelper, and fades the label when the section is
 * past. setVariable and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, and it writes to the label only when the
 * section bit or the full-refresh bit is set. The flag word is read and written only inside blocks
 * synchronized on the binding itself.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.config.resolve.InfoDisplayHelper
import app.timetable.TimetableSection
import com.evreren.transportvn.R

class TimetableHeaderBinding(view: View) : AbstractLabelBinding(null, view, ViewDataBinding.mapBindings(null, view, 1, null, null)[0] as TextView) {
    /**
     * Starts with every bit set; the invalidateAll call in init replaces it with the full-refresh
     * bit 0x2.
     */
    private var mDirtyFlags: Long = -1L

    init {
        this.labelText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var alpha = 0.0f
        var text = 0
        var emoji: List<*>? = null
        // Reading and clearing the flags in one locked step keeps any change flagged during this
        // pass set for the next pass instead of losing it.
        synchronized(this as Any) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val info = data as TimetableSection?
        val dirtyFlags1 = dirtyFlags0x3L and dirtyFlags
        if (dirtyFlags1 != 0L) {
            var isPast = false
            // A null section leaves minutes at 0, info null and isPast false, so the label reads "
            // 0" at full opacity.
            if (info != null) {
                emoji = info.info
                text = info.minutes
                isPast = info.isPast
            }
            if (dirtyFlags1 != 0L) {
                if (isPast) {
                    dirtyFlags = dirtyFlags or dirtyFlags0x8L
                } else {
                    dirtyFlags = dirtyFlags or dirtyFlags0x4L
                }
            }
            if (isPast) {
                alpha = 0.4f
            } else {
                alpha = 1.0f
            }
        }
        if (dirtyFlags0x3L and dirtyFlags != 0L) {
            // View.setAlpha exists only from API level 11, so the fade is skipped on older
            // platforms.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                labelText.setAlpha(alpha)
            }
            val `object` = this.labelText
            // padStart pads on the left to two characters and never truncates: 5 gives " 5", 12
            // gives "12" and 123 stays "123".
            InfoDisplayHelper.display(`object`, java.lang.String.valueOf(text).padStart(2), emoji)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Setting bit 0x1 after storing the row makes the next executeBindings refresh the label,
        // because mask 0x3 covers both the section bit and the full-refresh bit.
        this.data = variable as TimetableSection?
        synchronized(this as Any) { this.mDirtyFlags = this.mDirtyFlags or dirtyFlags0x1L }
        notifyPropertyChanged(2)
        this.requestRebind()
        return true
    }

    /**
     * Any bit left in the flag word counts as pending, including the full-refresh bit set in init.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this as Any) { if (this.mDirtyFlags != 0L) return true }
        return false
    }

    override fun invalidateAll() {
        synchronized(this as Any) { this.mDirtyFlags = dirtyFlags0x2L }
        this.requestRebind()
    }

    override fun onFieldChange(id: Int, `object`: Any?, field: Int): Boolean {
        return false
    }

    // Dirty-flag bits: 0x1 bound section, 0x2 invalidateAll, 0x4/0x8 alpha branch.
    companion object {
        private val dirtyFlags0x2L: Long = 2L
        private val dirtyFlags0x1L: Long = 1L
        private val dirtyFlags0x8L: Long = 8L
        private val dirtyFlags0x4L: Long = 4L
        private val dirtyFlags0x3L: Long = 3L
    }
}
