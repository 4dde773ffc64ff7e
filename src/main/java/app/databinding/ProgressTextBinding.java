/*
 * Binds a list screen where a loading flag switches between an empty-text view and a RecyclerView,
 * and an item LiveData fills the list. setLoadingData and setItemsData register their LiveData in
 * slots 0 and 1 and set bits 0x1 and 0x2. Value changes reach onFieldChange, which sets the same
 * bits, and invalidateAll sets 0x4. executeBindings applies visibility when 0x1 or 0x4 is set, and
 * hands the list to BindingAdapters.setItems when 0x2 or 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evreren.transportvn.BR;
import com.evreren.transportvn.R;

import java.util.List;

import app.navigation.BindingAdapters;

public final class ProgressTextBinding extends ProgressListBinding {

    /**
     * Only the progress bar is found by id, in slot 3; the other views come from layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Set from mapBindings slot 1 in the constructor; this field belongs to this class, not the
     * base class.
     */
    public final TextView emptyText;

    static {
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public ProgressTextBinding(View view) {
        // Four slots: 0 is the root ConstraintLayout, 1 the empty text, 2 the RecyclerView, 3 the
        // progress bar.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    // The views are mapped first so that they can be handed to the super constructor
    private ProgressTextBinding(View view, Object[] bindings) {
        super(null, view
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (RecyclerView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        this.itemList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 1 changes go to onChangeItemsData, slot 0 (the loading flag) is handled below, and
        // any other slot is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData changedItemsData = (LiveData) object;
            return onChangeItemsData(fieldId);
        }
        LiveData changedLoadingData = (LiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData loadingData = this.loadingData;
        LiveData itemsData = this.itemsData;
        List itemsDataValue = null;
        // Mask 0x5 is the loading bit plus the full-rebind bit.
        long loadingDataDirty = dirtyFlags & 0x5L;
        int emptyTextVisibility;
        int itemListVisibility;
        // safeUnbox turns a null LiveData or a null value into false, so the list shows and the
        // empty text hides until loading is known to be true.
        if (loadingDataDirty != 0L) {
            // read safeUnbox(loadingData.getValue())
            boolean androidxDatabindingViewDataBindingSafeUnboxLoadingDataGetValue = ViewDataBinding.safeUnbox((loadingData != null) ? (Boolean) loadingData.getValue() : null);
            if (loadingDataDirty != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxLoadingDataGetValue) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // The empty text and the list are shown alternately
            itemListVisibility = androidxDatabindingViewDataBindingSafeUnboxLoadingDataGetValue ? 8 : 0;
            // 8 is View.GONE and 0 is View.VISIBLE; a loading value of true hides the list and
            // shows the empty text, while false or null does the reverse.
            emptyTextVisibility = androidxDatabindingViewDataBindingSafeUnboxLoadingDataGetValue ? 0 : 8;
        }
        else {
            // These defaults only give the locals a value; the views are written under the same
            // 0x5 test, so they are not applied.
            emptyTextVisibility = 0;
            itemListVisibility = 0;
        }
        // Mask 0x6 is the items bit plus the full-rebind bit; a null itemsData leaves the value
        // null.
        long itemsDataDirty = 0x6L & dirtyFlags;
        if (itemsDataDirty != 0L && itemsData != null) {
            // read itemsData.getValue()
            itemsDataValue = (List) itemsData.getValue();
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            this.emptyText.setVisibility(emptyTextVisibility);
            this.itemList.setVisibility(itemListVisibility);
        }
        if (itemsDataDirty != 0L) {
            // BindingAdapters.setItems receives the list even when it is null, for example after
            // setItemsData(null).
            BindingAdapters.setItems(this.itemList, itemsDataValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 falls under both masks 0x5 and 0x6, so a full rebind refreshes visibility and
            // items together; any pending bits are overwritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setLoadingData(LiveData loadingData) {
        // Moves the slot-0 observer to the new LiveData before storing it, so its later changes
        // set bit 0x1.
        updateLiveDataRegistration(0, loadingData);
        this.loadingData = loadingData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setItemsData(LiveData itemsData) {
        // Moves the slot-1 observer in the same way, so later item changes set bit 0x2.
        updateLiveDataRegistration(1, itemsData);
        this.itemsData = itemsData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemsData);
        requestRebind();
    }

    /**
     * Called for slot 1; only field id 0 sets the items bit and reports a change.
     */
    public final boolean onChangeItemsData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
