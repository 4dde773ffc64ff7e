package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import app.navigation.SpaceItem;

import com.evreren.transportvn.R;

public final class SpaceBinding extends AbstractSingleViewBinding {
    
    
    public long mDirtyFlags;

    public SpaceBinding( View root) {
        this(root, ViewDataBinding.M0(root, 1, null, null));
    }

    // bindings holds the layout's only view at index 0
    private SpaceBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.mDirtyFlags = -1;
        ((Space) bindings[0]).setTag((Object) null);  root.setTag(R.id.dataBinding, (Object) this);
        K0();
    }

    /**
     * Only clears the flags. The Space view has nothing to bind.
     */
    @Override
    public final void F0() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Stores the item without setting a dirty bit, so nothing is redrawn. Anything that is not a
     * SpaceItem throws ClassCastException.
     */
    @Override
    public final boolean S0( Object data) {
        this.dataObject = (SpaceItem) data;
        return true;
    }

    @Override
    public final boolean J0() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Sets bit 2, but F0 only clears it again.
     */
    @Override
    public final void K0() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.P0();
    }

    @Override
    public final boolean N0(int localFieldId, Object i, int fieldId) {
        return false;
    }

}
