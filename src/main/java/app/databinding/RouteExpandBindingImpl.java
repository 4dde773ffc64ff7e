/*
 * Drives an expandable row from a RouteExpandViewModel: the icon follows the expanded LiveData and
 * the label comes from the view model's label field. setVariable, a LiveData change through
 * onFieldChange, and invalidateAll each set their own DIRTY bit. executeBindings uses those bits
 * to decide whether to refresh the icon, the label or both.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evreren.transportvn.R;

import favorites.RouteExpandViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RouteExpandBindingImpl extends AbstractRouteExpandBinding {

    /**
     * favoriteBtn has no binding expression, so it gets fixed slot 3 after the root and the two
     * bound views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favoriteBtn, 3);
    }


    public long DIRTY = -1L;

    public RouteExpandBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private RouteExpandBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[2], (TextView) bindings[1]);
        this.icon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // First full bind; the expanded observer is only registered during that pass.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        Boolean viewModelExpanded = null;
        Drawable iconDrawable = null;
        synchronized (this) {
            dirtyFlags = this.DIRTY;
            this.DIRTY = 0;
        }
        LiveData<Boolean> viewModelExpanded2 = null;
        String viewModelLabel = null;
        RouteExpandViewModel viewModel = this.viewModel;

        // Bit 0x1 is an expanded change, 0x2 a new view model from setVariable, and 0x4 the full rebind.
        // Mask 0x7 refreshes the icon on any of them.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.expanded
                viewModelExpanded2 = viewModel.expanded;
            }
            // Slot 0 must match case 0 in onFieldChange. Replacing the view model moves the
            // observer to the new LiveData, and null removes it.
            this.updateLiveDataRegistration(0, viewModelExpanded2);
            if (viewModelExpanded2 != null) {
                // read viewModel.expanded.getValue()
                viewModelExpanded = viewModelExpanded2.getValue();
            }
            // A null view model, LiveData or value all read as collapsed.
            boolean viewModelExpandedBoolean = ViewDataBinding.safeUnbox(viewModelExpanded);
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelExpandedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.expanded.value ? ic_expand_less : ic_expand_more
            iconDrawable = AppCompatResources.getDrawable(this.icon.getContext(),
                    viewModelExpandedBoolean ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
            // The label is a plain field, not LiveData, so only a new view model (0x2) or a full
            // rebind (0x4) re-reads it. An expanded change (0x1) leaves the text alone.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.label;
                    }
            }
        }
        // Example: expanded true loads ic_expand_less, while false or null loads ic_expand_more.
        // The drawable is fetched again on every pass that gets this far.
        if ((dirtyFlags & 0x7L) != 0) {

            this.icon.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, viewModelLabel);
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
            // 0x4 matches both 0x7 and 0x6, so the next pass refreshes the icon and the label.
            this.DIRTY = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted and the value is cast without checking the id. Bit 0x2 then
        // satisfies both masks.
        this.viewModel = (RouteExpandViewModel) variable;
        synchronized (this) {
            this.DIRTY |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        requestRebind();
        return true;
    }


    @Override
    public final boolean onFieldChange(int index, Object var, int var1) {
        switch (index) {
            case 0:
                return onExpandedChanged(var, var1);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is the whole-value change a LiveData update reports. Returning true makes the
     * framework schedule a rebind that refreshes only the icon.
     */
    private boolean onExpandedChanged(Object var, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                        this.DIRTY |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }
}
