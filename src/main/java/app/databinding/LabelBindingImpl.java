/*
 * Binds a String to a layout whose root is itself the TextView. DIRTY carries bit 0x1 for a new
 * value and 0x2 for a full rebind, and executeBindings writes the text when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evreren.transportvn.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows one String in a TextView. The text changes only when data is replaced through setVariable or on a
 * full rebind.
 */
public final class LabelBindingImpl extends AbstractLabelBinding {

    public long DIRTY = -1L;

    public LabelBindingImpl(View root) {
        // With a one-slot array and no id map, slot 0 is the root, so the layout root must be a
        // TextView or this cast fails.
        super(null, root, (TextView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.DIRTY;
            this.DIRTY = 0;
        }
        // The untyped field is cast back to String; a null value passes to the adapter unchanged.
        String data = (String) this.data;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, data);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.DIRTY != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.DIRTY = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted; a non-String value throws ClassCastException before DIRTY
        // changes.
        this.data = (String) variable;
        synchronized (this) {
            this.DIRTY |= 1 << 0;
        }
        this.notifyPropertyChanged(2);
        requestRebind();
        return true;
    }


    @Override
    public final boolean onFieldChange(int index, Object var, int var1) {
        return false;
    }
}
