/*
 * Fills an arrival row from a FavoriteRouteSection. setVariable stores the section and marks it
 * dirty, and executeBindings later copies its fields into the text views and the icon. DIRTY is a
 * bit set that the setters and executeBindings share under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evreren.transportvn.R;

import favorites.FavoriteRouteSection;
import app.navigation.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one FavoriteRouteSection to a row showing route name, route number, two times and a
 * transport icon. Nothing inside the section is observed, so the row changes only when a new
 * section is passed to setVariable.
 */
public final class ArrivalItemBinding extends InfoBinding {

    /**
     * Gives view ids that carry no binding expression fixed slots 6 and 7 in the array mapBindings
     * returns, after the root and the five bound views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nextArrivalLabel, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }


    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit 0x2.
     */
    public long DIRTY = -1L;

    public ArrivalItemBinding(View root) {
        // mapBindings walks the layout and fills 8 slots: bound views by their binding tags, and
        // the two id-only views through sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private ArrivalItemBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The tags were only markers for mapBindings, so they are cleared once the views have been
        // found.
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.noteText.setTag(null);
        this.detailText.setTag(null);
        this.icon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing DIRTY in one locked step means a change arriving during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.DIRTY;
            this.DIRTY = 0;
        }
        String labelLabel = null;
        int iconIcon = 0;
        Long viewModelTimeFrom = null;
        String valueLabel = null;
        int iconBackground1 = 0;
        FavoriteRouteSection viewModel = this.viewModel;
        Long viewModelTimeTo = null;

        // Mask 0x3 covers bit 0x1 from setVariable and bit 0x2 from invalidateAll. With no section, every value keeps
        // its null or 0 default.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.timeFrom
                viewModelTimeFrom = viewModel.timeFrom;
                // read viewModel.routeNumber
                valueLabel = viewModel.routeNumber;
                // read viewModel.transportImageBackground
                iconBackground1 = viewModel.transportImageBackground;
                // read viewModel.routeName
                labelLabel = viewModel.routeName;
                // read viewModel.transportImage
                iconIcon = viewModel.transportImage;
                // read viewModel.timeTo
                viewModelTimeTo = viewModel.timeTo;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, labelLabel);
            TextViewBindingAdapter.setText(this.valueText, valueLabel);
            // Null times become 0 before reaching setTimeText. For example, a section whose timeTo
            // is null shows whatever setTimeText renders for 0.
            BindingAdapters.setTimeText(this.noteText, viewModelTimeFrom == null ? 0 : viewModelTimeFrom);
            BindingAdapters.setTimeText(this.detailText, viewModelTimeTo == null ? 0 : viewModelTimeTo);
            // With no section both resource ids stay 0, and resource 0 removes the icon's
            // background and image.
            this.icon.setBackgroundResource(iconBackground1);
            this.icon.setImageResource(iconIcon);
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
        // Any variableId is accepted. A value that is not a FavoriteRouteSection throws
        // ClassCastException here, and null is stored as is.
        this.viewModel = (FavoriteRouteSection) variable;
        synchronized (this) {
            this.DIRTY |= 1 << 0;
        }
        this.notifyPropertyChanged(2);
        requestRebind();
        return true;
    }


    /**
     * Returns false because this binding registers no observables, so no field change can reach
     * it.
     */
    @Override
    public final boolean onFieldChange(int index, Object var, int var1) {
        return false;
    }

}
