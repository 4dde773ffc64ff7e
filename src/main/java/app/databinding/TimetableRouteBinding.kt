/*
 * Binds one TimetableRowSection to a timetable row: an hour label, a background that alternates by
 * row position, and a FlexboxLayout filled with one inflated timetable_minutes_item per entry in
 * the row's items. setVariable stores the row and sets bit 0x1, and invalidateAll sets bit 0x2.
 * Both request a rebind. executeBindings takes a snapshot of the flags, clears them and derives
 * every value from the row. It writes to the views only when 0x1 or 0x2 is present. Each child
 * binding gets its item through the BR.item variable, and the hour label dims when the row reports
 * past items.
 */
package app.databinding

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.timetable.TimetableRowSection
import com.google.android.flexbox.FlexboxLayout
import com.evreren.transportvn.BR
import com.evreren.transportvn.R
import androidx.databinding.adapters.TextViewBindingAdapter

class TimetableRouteBinding private constructor(
    view: View,
    bindings: Array<Any>
) : AbstractItemBinding(null, view, bindings[1] as TextView, bindings[2] as FlexboxLayout) {
    /**
     * Starts with every bit set; the invalidateAll call in init narrows it to the full-refresh bit
     * 0x2.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * Slot 0 of the mapped views is the row's root layout, whose background colour is reset on
     * every rebind.
     */
    val container: LinearLayout = bindings[0] as LinearLayout

    /**
     * mapBindings collects three views, which the primary constructor casts as slot 0 container,
     * slot 1 hour TextView and slot 2 FlexboxLayout.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 3, null, null))

    init {
        this.container.setTag(null)
        this.textView.setTag(null)
        this.iconView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var color: Int
        var text: String?
        var given: List<*>?
        synchronized(this as Any) {
            // Taking and clearing the flags under the same lock keeps a row set during this pass
            // flagged for the next pass.
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val row = dataObject as TimetableRowSection?
        var position = 0
        var comp: Boolean = false
        var alpha: Float = 0.0f
        val dirtyFlags1 = dirtyFlags0x3L and dirtyFlags
        color = 0
        text = null
        given = null
        var index = 0
        if (dirtyFlags1 != 0L) {
            var hours: Int = 0
            // With no row, position and hours stay 0 and comp stays false, so a null row shows "0"
            // at full opacity on the highlighted background.
            if (row != null) {
                position = row.position
                comp = row.hasPastItems()
                given = row.items
                hours = row.hours
            }

            if (dirtyFlags1 != 0L) {
                if (comp) {
                    dirtyFlags = dirtyFlags or dirtyFlags0x20L
                } else {
                    dirtyFlags = dirtyFlags or dirtyFlags0x10L
                }
            }

            // Example: position 4 gives 4 % 2 = 0 and a flag of 1; position 3 gives 1, a flag of 0
            // and a white background.
            color = if (position % 2 == 0) 1 else 0
            // Any past item in the row halves the hour label's opacity; otherwise it stays fully
            // opaque.
            alpha = if (comp) 0.5f else 1.0f
            text = hours.toString()

            if (dirtyFlags0x3L and dirtyFlags != 0L) {
                if (color != 0) {
                    dirtyFlags = dirtyFlags or dirtyFlags0x8L
                } else {
                    dirtyFlags = dirtyFlags or dirtyFlags0x4L
                }
            }

            // Even rows get the highlighted background.
            index = ViewDataBinding.getColorFromResource(this.container, if (color != 0) R.color.timetable_route_background else android.R.color.white)
        }

        // Mask 0x3 covers the row bit and the full-refresh bit, so either one rewrites background,
        // text, minute items and alpha together.
        if (dirtyFlags and dirtyFlags0x3L != 0L) {
            this.container.setBackground(ColorDrawable(index))
            TextViewBindingAdapter.setText(this.textView, text)
            (this.iconView as FlexboxLayout).removeAllViews()
            val inflater = this.iconView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // A row not bound yet (or null) has no minutes.
            val iterator = given.orEmpty().iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // Passing true attaches each inflated item to the FlexboxLayout at once, in the
                // same order as the row's items.
                val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.timetable_minutes_item, this.iconView as FlexboxLayout, true)
                dataBinding.setVariable(BR.item, next)
            }
            // View.setAlpha exists only from API level 11, so the fade is skipped on older
            // platforms.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.textView.setAlpha(alpha)
            }
        }
    }

    /**
     * The row bit 0x1 falls inside mask 0x3, so the next pass redraws the whole row from the new
     * value.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        this.dataObject = variable as TimetableRowSection?
        synchronized(this as Any) { this.mDirtyFlags = this.mDirtyFlags or dirtyFlags0x1L }
        this.notifyPropertyChanged(2)
        this.requestRebind()
        return true
    }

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

    // Dirty-flag bits: 0x1 bound row, 0x2 invalidateAll, 0x4/0x8 background branch,
    // 0x10/0x20 alpha branch.
    companion object {
        private val dirtyFlags0x2L: Long = 2L
        private val dirtyFlags0x3L: Long = 3L
        private val dirtyFlags0x10L: Long = 16L
        private val dirtyFlags0x8L: Long = 8L
        private val dirtyFlags0x1L: Long = 1L
        private val dirtyFlags0x20L: Long = 32L
        private val dirtyFlags0x4L: Long = 4L
    }
}
