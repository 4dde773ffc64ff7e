/*
 * Binds a RouteSectionViewModel to a toolbar. The route name goes into the title and the route
 * number into the subtitle. The transport type supplies the icon's background and image resources,
 * and hasReverseRoute sets the reverse button's visibility. Each of the three LiveData sources is
 * registered under its own slot: 0 for route number, 1 for transport type and 2 for route name. A
 * change on a slot arrives through onFieldChange, which sets that source's dirty bit. setViewModel
 * sets bit 0x8 and invalidateAll sets bit 0x10, and every group mask in executeBindings includes
 * both. A new view model therefore redraws everything, while a single LiveData change redraws only
 * its own views.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.ui.route.RouteSectionViewModel
import com.evreren.transportvn.R
import androidx.core.content.ContextCompat
import androidx.databinding.adapters.TextViewBindingAdapter
import app.routeview.TransportTypeItem as ToolbarStyle

class TransportToolbarBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : AbstractTimetableHeaderBinding(null, view, bindings[3] as TextView, bindings[2] as TextView, bindings[4] as ImageButton, bindings[5] as ImageButton, bindings[1] as ImageView) {
    /**
     * Starts with every bit set; the invalidateAll call in init narrows it to 0x10, which still
     * matches every group mask below.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * viewIdIndexes puts the transportToolbarBack view at slot 5 of the six-element array that the
     * primary constructor casts into the base class's views.
     */
    constructor(v: View) : this(v, ViewDataBinding.mapBindings(null, v, 6, null, viewIdIndexes))

    init {
        (bindings[0] as LinearLayout).setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.reverseButton.setTag(null)
        this.icon.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var routeStyleBackgroundRes = 0
        var routeStyleImageRes = 0
        var routeStyleTextColor = 0
        var viewModelRouteNumberLiveData: String? = null
        var viewModelVisibleRoutes = 0
        var viewModelRouteNameLiveData: String? = null
        var routeStyle: ToolbarStyle? = null
        synchronized(this as Any) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // 0x1f is the union of the five input bits. When none is set, nothing is computed, and
        // since every write mask below is a subset of it, nothing is written.
        if (dirtyFlags and dirtyFlags0x1fL != 0L) {
            if (dirtyFlags and dirtyFlags0x18L != 0L) {
                // safeUnbox turns a null Boolean into false, so a missing view model or a null
                // hasReverseRoute hides the reverse button with GONE.
                val viewModelHasReverseRoute = ViewDataBinding.safeUnbox(if (viewModel != null) viewModel.hasReverseRoute else null)
                if (dirtyFlags and dirtyFlags0x18L != 0L) {
                    dirtyFlags = dirtyFlags or (if (viewModelHasReverseRoute) dirtyFlags0x40L else dirtyFlags0x20L)
                }
                if (!viewModelHasReverseRoute) {
                    viewModelVisibleRoutes = View.GONE
                } else {
                    viewModelVisibleRoutes = View.VISIBLE
                }
            }

            // Mask 0x19 = 0x1 | 0x8 | 0x10: a route number change, a new view model or a full
            // refresh.
            if (dirtyFlags and dirtyFlags0x19L != 0L) {
                var routeNumber: LiveData<String?>? = null
                if (viewModel != null) {
                    routeNumber = viewModel.routeNumberLiveData
                }
                // Registering again under slot 0 moves observation to the current view model's
                // LiveData, and a later value change comes back as onFieldChange with id 0.
                this.updateLiveDataRegistration(0, routeNumber)
                viewModelRouteNumberLiveData = if (routeNumber != null) routeNumber.value else null
            }

            // Mask 0x1a = 0x2 | 0x8 | 0x10, so a route number change (0x1) alone skips this block
            // and leaves the icon as it is.
            if (dirtyFlags and dirtyFlags0x1aL != 0L) {
                var transportType: LiveData<ToolbarStyle?>? = null
                if (viewModel != null) {
                    transportType = viewModel.transportTypeLiveData
                }
                this.updateLiveDataRegistration(1, transportType)
                routeStyle = if (transportType != null) transportType.value else null
                // With no style, the background and image stay 0; the types have no text colour.
                if ((routeStyle != null)) {
                    routeStyleBackgroundRes = routeStyle.backgroundRes
                    routeStyleImageRes = routeStyle.iconRes
                }
            }

            // Mask 0x1c = 0x4 | 0x8 | 0x10: a route name change, a new view model or a full
            // refresh.
            if (dirtyFlags and dirtyFlags0x1cL != 0L) {
                var viewModelRouteName: LiveData<String>? = null
                if (viewModel != null) {
                    viewModelRouteName = viewModel.routeNameLiveData
                }
                // Slot 2 belongs to the route name, so an update of that MediatorLiveData sets bit
                // 0x4, and the next pass refreshes only the title.
                this.updateLiveDataRegistration(2, viewModelRouteName)
                viewModelRouteNameLiveData = if (viewModelRouteName != null) viewModelRouteName.value else null
            }
        }

        // Example: after only the route name changes, the flags are 0x4. 0x4 & 0x1c is non-zero,
        // so the title updates, while 0x4 & 0x19, 0x4 & 0x1a and 0x4 & 0x18 are all zero, leaving
        // subtitle, icon and button untouched.
        if (dirtyFlags and dirtyFlags0x1cL != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelRouteNameLiveData)
        }
        if (dirtyFlags and dirtyFlags0x19L != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelRouteNumberLiveData)
        }
        if (dirtyFlags and dirtyFlags0x1aL != 0L) {
            if (routeStyleTextColor != 0) {
                this.subtitleText.setTextColor(ContextCompat.getColor(this.subtitleText.context, routeStyleTextColor))
            }
            // With no style, both calls pass resource id 0, which clears the background and image
            // instead of keeping the previous ones.
            this.icon.setBackgroundResource(routeStyleBackgroundRes)
            this.icon.setImageResource(routeStyleImageRes)
        }
        // Mask 0x18 = 0x8 | 0x10, so visibility changes only with a new view model or a full
        // refresh, not with any LiveData update.
        if (dirtyFlags and dirtyFlags0x18L != 0L) {
            this.reverseButton.setVisibility(viewModelVisibleRoutes)
        }
    }

    /**
     * Bit 0x8 falls inside every group mask, so a new view model, or null, rebuilds all three
     * LiveData registrations and every view value.
     */
    override fun setViewModel(variable: RouteSectionViewModel?) {
        this.viewModel = variable
        synchronized(this as Any) { this.mDirtyFlags = this.mDirtyFlags or dirtyFlags0x8L }
        this.notifyPropertyChanged(5)
        this.requestRebind()
    }

    /**
     * No variable id is accepted here, so the view model reaches this binding only through
     * setViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this as Any) { if (this.mDirtyFlags != 0L) return true }
        return false
    }

    override fun invalidateAll() {
        synchronized(this as Any) { this.mDirtyFlags = dirtyFlags0x10L }
        this.requestRebind()
    }

    /**
     * The id is the slot passed to updateLiveDataRegistration. Returning true marks the binding
     * for a rebind, and ids other than 0, 1 and 2 report no change.
     */
    override fun onFieldChange(id: Int, `object`: Any?, field: Int): Boolean {
        when (id) {
            0 -> {
                `object` as MutableLiveData<*>?
                return this.onChangeViewModelRouteNumberLiveData(field)
            }
            1 -> {
                `object` as MutableLiveData<*>?
                return this.onChangeViewModelTransportTypeLiveData(field)
            }
            2 -> {
                `object` as MediatorLiveData<*>?
                return this.onChangeViewModelRouteNameLiveData(field)
            }
            else -> return false
        }
    }

    private fun onChangeViewModelRouteNumberLiveData(field: Int): Boolean {
        // LiveData changes arrive with field 0; any other field id is not tracked and is reported
        // as no change.
        if (field != 0) {
            return false
        } else {
            synchronized(this as Any) {
                this.mDirtyFlags = this.mDirtyFlags or dirtyFlags0x1L
                return true
            }
        }
    }

    /**
     * Same rule as the route number handler, but it sets bit 0x2, which only the transport style
     * mask 0x1a and the overall mask pick up.
     */
    fun onChangeViewModelTransportTypeLiveData(field: Int): Boolean {
        if (field != 0) {
            return false
        } else {
            synchronized(this as Any) {
                this.mDirtyFlags = this.mDirtyFlags or dirtyFlags0x2L
                return true
            }
        }
    }

    /**
     * Sets bit 0x4, which only the title mask 0x1c and the overall mask pick up.
     */
    fun onChangeViewModelRouteNameLiveData(field: Int): Boolean {
        if (field != 0) {
            return false
        } else {
            synchronized(this as Any) {
                this.mDirtyFlags = this.mDirtyFlags or dirtyFlags0x4L
                return true
            }
        }
    }

    // Dirty-flag bits: 0x1 route number, 0x2 route style, 0x4 route name,
    // 0x8 view model, 0x10 invalidateAll, 0x20/0x40 visibility branch.
    companion object {
        private val dirtyFlags0x1L: Long = 1L
        private val dirtyFlags0x2L: Long = 2L
        private val dirtyFlags0x4L: Long = 4L
        private val dirtyFlags0x8L: Long = 8L
        private val dirtyFlags0x10L: Long = 16L
        private val dirtyFlags0x18L: Long = 24L
        private val dirtyFlags0x19L: Long = 25L
        private val dirtyFlags0x1aL: Long = 26L
        private val dirtyFlags0x1cL: Long = 28L
        private val dirtyFlags0x1fL: Long = 31L
        private val dirtyFlags0x20L: Long = 32L
        private val dirtyFlags0x40L: Long = 64L
        /**
         * Maps a view id to its slot in the bindings array, so that mapBindings finds that view by
         * id.
         */
        private val viewIdIndexes: SparseIntArray = SparseIntArray()

        init {
            viewIdIndexes.put(R.id.transportToolbarBack, 5)
        }
    }
}
