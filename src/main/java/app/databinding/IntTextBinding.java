package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.navigation.ClickableItem;

import com.evreren.transportvn.R;

public final class IntTextBinding extends AbstractSingleViewBinding {
    
    
    public long mDirtyFlags;
    public final TextView mboundView0;

    public IntTextBinding( View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    // bindings holds the layout's only view at index 0
    private IntTextBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.mDirtyFlags = -1;
        mboundView0 = (TextView) bindings[0];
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
        ClickableItem clickableItem = dataObject != null ? (ClickableItem) dataObject : null;
		
    	long l2 = dirtyFlags & 3L;
        // Holds the item's labelRes, which is a resource id, not text. It stays 0 when no station
        // is bound.
        int stationFeatureString= 0;

         if (l2 != 0L) {
            if (clickableItem != null) {
                stationFeatureString= clickableItem.labelRes;
            }
        }

        // Either bit refreshes the view. setText(int) resolves the id as a string resource; with no
        // station the text is cleared, as there is no string 0.
        if (l2 != 0L) {
             this.mboundView0.setTag((Object) clickableItem);
             if (stationFeatureString != 0) mboundView0.setText(stationFeatureString); else mboundView0.setText(null);
        }
    }

    /**
     * Null is accepted. Anything that is not a ClickableItem throws ClassCastException. Bit 1 marks
     * the item as changed.
     */
    @Override
    public final boolean setVariable(int variableId, Object data) {
        this.dataObject = (ClickableItem) data;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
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
     * Replaces pending bits with bit 2, so the next executeBindings rebinds from the stored station.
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
