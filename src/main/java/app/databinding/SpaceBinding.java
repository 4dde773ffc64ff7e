/*
 * Holds a SpaceItem for a layout whose only view is a Space, without writing anything to that
 * view; executeBindings just clears the flags that invalidateAll set.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import app.navigation.SpaceItem;

import com.evreren.transportvn.R;

public final class SpaceBinding extends AbstractSingleViewBinding {
    
    
    public long mDirtyFlags;

    public SpaceBinding( View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    // bindings holds the layout's only view at index 0
    private SpaceBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.mDirtyFlags = -1;
        ((Space) bindings[0]).setTag((Object) null);  root.setTag(R.id.dataBinding, (Object) this);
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
        // Stores the item without setting a dirty bit or requesting a rebind, so
        // hasPendingBindings does not change. A value that is not a SpaceItem throws
        // ClassCastException.
        this.dataObject = (SpaceItem) data;
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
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
