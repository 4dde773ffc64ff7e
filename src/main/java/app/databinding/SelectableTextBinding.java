/*
 * Binds a CitySection to one TextView, showing the city name and copying the section's selected
 * flag onto the view. setVariable stores the section and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings clears the flags under the lock and updates the view when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.navigation.CitySection;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evreren.transportvn.R;

public final class SelectableTextBinding extends AbstractSingleViewBinding {
    
    
    public long mDirtyFlags;
    public final TextView mboundView0;

    public SelectableTextBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    // bindings holds the layout's only view at index 0
    private SelectableTextBinding(View root, Object[] bindings) {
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
        // A plain cast works because null casts to any type; a null section leaves the name null
        // and the view unselected.
        CitySection citySection= (CitySection) dataObject;
		
        boolean isSelected = false;
        String cityName= null;
        long l2 = dirtyFlags & 3L;
         if (l2 != 0L) {
            if (citySection != null) {
                 isSelected = citySection.isSelected;
                 cityName= citySection.cityName;
            }
        }
        if (l2 != 0L) {
             // Tagging the view with its section lets code holding the view read the bound city
             // back.
             this.mboundView0.setTag((Object) citySection);
             TextViewBindingAdapter.setText(this.mboundView0, cityName);
            // setSelected drives any selected-state drawables or colours the view has.
            this.mboundView0.setSelected(isSelected);;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object data) {
        // Null is accepted; any type other than CitySection throws ClassCastException before a bit
        // is set.
        this.dataObject = (CitySection) data;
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
     * Replaces pending bits with bit 2, so the next executeBindings rebinds from the stored section.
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
