package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.routeview.TransportTypeItem;

import com.evreren.transportvn.R;

public final class IconTextItemBinding extends AbstractItemBinding {
    
    
    public long mDirtyFlags;

    public IconTextItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    // bindings holds the layout's views by index: 0 root, 1 icon, 2 label
    private IconTextItemBinding(View root, Object[] bindings) {
        // Slot 1 must be an ImageView and slot 2 the label, matching the ImageView-first
        // constructor.
        super(null, root, (ImageView) bindings[1],(TextView) bindings[2]);
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        ((ImageView) iconView).setTag((Object) null);
        this.textView.setTag((Object) null);  root.setTag(R.id.dataBinding, (Object) this);
        invalidateAll();
    }

    /**
     * Null is accepted. Anything that is not a TransportTypeItem throws ClassCastException. Bit 1
     * marks the item as changed.
     */
    @Override
    public final boolean setVariable(int variableId, Object data) {
        this.dataObject = (app.routeview.TransportTypeItem) data;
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
            this.mDirtyFlags = 0L;
        }
        TransportTypeItem _item = dataObject != null ? (TransportTypeItem) dataObject : null;
		
        // Either dirty bit refreshes all three views. With no item bound, every resource id below
        // stays 0: the icon is cleared and so is the label, which has no string 0 to look up.
        long l2 = dirtyFlags & 3L;
        int int1 = 0, int2= 0,    int4= 0;
        if (l2 != 0L) {
            if (_item != null) {
                 int1 = _item.backgroundRes;
                 int2 = _item.iconRes;
                 int4 = _item.labelRes;
            }
         }
        // The background is set before the icon, and both are set on the same ImageView.
        if (l2 != 0L) {
            ((ImageView)iconView).setBackgroundResource(int1);
            ((ImageView)iconView).setImageResource(int2);
            if (int4 != 0) this.textView.setText(int4); else this.textView.setText(null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces any pending bits with bit 2, so the next executeBindings rebinds from the stored item.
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
