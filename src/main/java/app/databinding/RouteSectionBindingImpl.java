/*
 * Binds a RouteSection to a FrameLayout holding one TextView: the text shows the section's route
 * number and the frame's tag holds the section itself. It reuses AbstractLabelBinding, so the
 * section travels in the untyped data field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evreren.transportvn.R;
import com.evreren.transportvn.ui.routeview.RouteSection;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RouteSectionBindingImpl extends AbstractLabelBinding {

    public long DIRTY = -1L;
    public final FrameLayout mboundView0;

    public RouteSectionBindingImpl(View root) {
        // Two slots: the frame at 0 and the TextView at 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private RouteSectionBindingImpl(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        mboundView0 = (FrameLayout) bindings[0];
        // Clears the binding marker tag; executeBindings later puts the section itself in this
        // tag.
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        String dataRouteNumber = null;
        synchronized (this) {
            dirtyFlags = this.DIRTY;
            this.DIRTY = 0;
        }
        // Here data holds a RouteSection, not a String, so this class casts it differently from
        // LabelBindingImpl.
        RouteSection data = (RouteSection) this.data;

        // Bit 0x1 comes from setVariable and 0x2 from invalidateAll. A null section clears both the text and the tag.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.routeNumber
                dataRouteNumber = data.getRouteNumber();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The tag is written even when data is null, so code reading the frame's tag must
            // handle null.
            this.mboundView0.setTag(data);
            TextViewBindingAdapter.setText(this.labelText, dataRouteNumber);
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
        // A value that is not a RouteSection throws ClassCastException; the variableId is not
        // checked.
        this.data = (RouteSection) variable;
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
