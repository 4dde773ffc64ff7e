/*
 * Binds a String to one TextView and uses the same string as both the text and the view's tag.
 * setVariable sets bit 1 and invalidateAll sets bit 2. executeBindings takes and clears the flags
 * under the lock, then writes when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evreren.transportvn.R;

public final class StringTextBinding extends AbstractSingleViewBinding {
    
    
    public long mDirtyFlags;
    public final TextView mboundView0;

    public StringTextBinding( View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    // bindings holds the layout's only view at index 0
    private StringTextBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.mDirtyFlags = -1;
        mboundView0 = (TextView) bindings[0];
        mboundView0.setTag((Object) null);  root.setTag(R.id.dataBinding, (Object) this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object data) {
        // Null clears the text on the next rebind; a value that is not a String throws
        // ClassCastException.
        this.dataObject = (String) data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are cleared inside the lock before they are used. A setVariable that
            // arrives during the write therefore sets a fresh bit and schedules another rebind
            // instead of being lost.
            this.mDirtyFlags = 0L;
        }
        String _stringText = dataObject != null ? (String) dataObject : null;
		
        if ((dirtyFlags & 3L) != 0L) {
             // The tag lets code holding the view read the bound string back without going through
             // the binding.
             this.mboundView0.setTag(_stringText);
             TextViewBindingAdapter.setText(this.mboundView0, _stringText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces pending bits with bit 2, so the next executeBindings rebinds whether or not text was ever set.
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
