/*
 * Binds a RouteSection to a row that shows its route number and name. setVariable stores the
 * section and sets bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the flags
 * under the lock, then refreshes both texts and the root tag when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evreren.transportvn.R;
import com.evreren.transportvn.ui.routeview.RouteSection;

public final class RouteSectionBinding extends AbstractItemBinding {
    
    
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    public RouteSectionBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    // bindings holds the layout's views by index: 0 root, 1 route number, 2 route name
    private RouteSectionBinding(View root, Object[] bindings) {
        // This overload of the base constructor takes the label first, so textView is the route
        // name in slot 2 and iconView is the route-number TextView in slot 1.
        super(null, root, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag((Object) null);
        this.textView.setTag((Object) null);
        ((TextView) iconView).setTag((Object) null);  root.setTag(R.id.dataBinding, (Object) this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object data) {
        // Null is accepted; any type other than RouteSection throws ClassCastException before a
        // bit is set.
        this.dataObject = (RouteSection) data;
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
        RouteSection _section = dataObject != null ? (RouteSection) dataObject : null;
		
    	long l2 = dirtyFlags & 3L;
        String str4= null, str2 = null;
       	 if (l2 != 0L) {
                // With no section both strings stay null, which blanks both texts.
                if (_section != null) {
                     str4 = _section.getRouteNumber();
                     str2 = _section.getRouteName();
                }
         }
        if (l2 != 0L) {
             // The root's tag carries the bound section, so code holding the row view can read it
             // back.
             this.mboundView0.setTag(_section);
             TextViewBindingAdapter.setText(this.textView, str2);
             TextViewBindingAdapter.setText((TextView)iconView, str4);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces any pending bits with bit 2, so the next executeBindings refreshes every view from whatever item
     * is stored.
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
