/*
 * Binds a CompactToggleSection to one switch. The checked state follows the section's compact
 * LiveData, the text is the section's label resource, and a CheckedListener is registered as the
 * switch's inverse-binding listener. Bit 1 means the LiveData changed, bit 2 means setVariable
 * stored a section, and bit 4 means invalidateAll asked for a full rebind. executeBindings clears
 * them under the lock and refreshes only what each bit covers.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.CheckedListener;
import app.navigation.CompactToggleSection;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evreren.transportvn.R;

public final class SwitchBinding extends AbstractSingleViewBinding {
    
    
    public long mDirtyFlags;

    public final SwitchMaterial mboundView0;

    public final CheckedListener mCallback2 = new CheckedListener(this);

    public SwitchBinding( View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    // bindings holds the layout's only view at index 0
    private SwitchBinding(View root, Object[] bindings) {
        // One observable slot is reserved; index 0 holds the compact LiveData.
        super(null, root, 1);
        this.mDirtyFlags = -1;
        mboundView0 = (SwitchMaterial) bindings[0];
        mboundView0.setTag((Object) null);  root.setTag(R.id.dataBinding, (Object) this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CompactToggleSection compactSection = dataObject != null ? (CompactToggleSection) dataObject : null;
        LiveData<Boolean> compact = null;
        boolean isChecked = false;
        int labelRes= 0;
        long l5 = dirtyFlags & 7L;
        if (l5 != 0L) {
            if (compactSection != null) {
                compact = compactSection.getCompact();
            }
            // Registering again on each pass moves the observer to the current section's LiveData,
            // or drops it when there is no section.
            this.updateLiveDataRegistration(0, compact);
            Boolean compactBoolean = compact != null ? compact.getValue() : null;
            // safeUnbox turns a missing value into false.
            isChecked = ViewDataBinding.safeUnbox(compactBoolean);
        	
            // A LiveData-only change (flags 1) skips this, so the label is kept; flags 2 or 4 read
            // it again.
            if ((dirtyFlags & 6L) != 0L && compactSection != null) 
                labelRes = compactSection.labelRes;
        }

        if (l5 != 0L) {
            SwitchMaterial _b = this.mboundView0;
            boolean switchChecked;
            // setChecked runs only when the state differs, so an unchanged value does not reach
            // the switch's checked listener.
            if((switchChecked= isChecked) != _b.isChecked()) _b.setChecked(switchChecked);
        }
        if ((dirtyFlags & 6L) != 0L) {
            // With no section there is no label, and no string 0 to look up.
            if (labelRes != 0) this.mboundView0.setText(labelRes); else this.mboundView0.setText(null);
        }
        // The listener is attached only on a full rebind. Bit 4 is set by invalidateAll, which the
        // constructor calls.
        if ((dirtyFlags & 4L) != 0L) {
            CompoundButton cb= this.mboundView0;
            CheckedListener listener =this.mCallback2;
            CompoundButtonBindingAdapter.setListeners(cb, null, listener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object i, int fieldId) {
        // Only a change on slot 0 with field id 0 sets bit 1; returning true makes the base class
        // schedule a rebind.
        if(localFieldId == 0) {
                    MutableLiveData compact = (MutableLiveData) i;
                    if (fieldId == 0) {
                        synchronized(this) {
                            this.mDirtyFlags |= 1L;
                        }
                        return true;
                    }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object data) {
        this.dataObject = (CompactToggleSection) data;
        synchronized(this) {
            // This uses bit 2, not bit 1 as the other bindings in this package do, because bit 1
            // belongs to the LiveData. For example, flags 2 rebinds the checked state and label
            // but leaves the listener alone, since 2 & 4 = 0.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Bit 4 alone still enters every branch of executeBindings, since both masks 7 and 6 include it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }


}
