/*
 * Holds a NavHeaderItem for a layout of one TextView; nothing here writes the item to the view, as
 * executeBindings only clears the flags that invalidateAll set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.navigation.NavHeaderItem;

import com.evreren.transportvn.R;

public final class TextViewBinding extends AbstractSingleViewBinding {
    public long mDirtyFlags;

    public TextViewBinding( View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    // bindings holds the layout's only view at index 0
    private TextViewBinding(View root, Object[] bindings) {
        super(null, root, 0);
        // invalidateAll replaces the -1 start value with 2 before the constructor returns.
        this.mDirtyFlags = -1;


        ((TextView) bindings[0]).setTag((Object) null);;  root.setTag(R.id.dataBinding, (Object) this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object data) {
        // Stores the item only: no bit is set and no rebind is requested. A value that is not a
        // NavHeaderItem throws ClassCastException, but null does not.
        this.dataObject = (NavHeaderItem) data;
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Sets bit 2, but executeBindings only clears it again.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object i, int fieldId) {
        return false;
    }


}
