/*
 * Binds the stations screen, which holds a RecyclerView, an app bar and a toolbar containing an
 * included header layout with its own binding. The parent passes its StationRouteViewModel down to
 * that child binding whenever bit 0x2 (new view model) or bit 0x4 (full rebind) is set. It also
 * forwards executeBindings, invalidateAll, hasPendingBindings and the lifecycle owner to the
 * child, so the two bindings stay in step. Slot 0 is reserved for the included binding, and a
 * change there sets bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evreren.transportvn.BR;
import com.evreren.transportvn.R;

import app.ui.stations.StationRouteViewModel;

public final class StationsFragmentBinding extends StationsListBinding {

    /**
     * The include table is sized to the five mapBindings slots; only slot 1 has an entry.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // The toolbar layout is included at index 2 below the view at index 1
        String[] layouts = {"timetable_pager_toolbar"};
        int[] indexes = {2};
        int[] layoutIds = {R.layout.timetable_pager_toolbar};
        // The table is indexed by the parent slot (1, the toolbar); each array lists the layouts
        // included inside it and the slots their bindings fill.
        sIncludes.layouts[1] = layouts;
        sIncludes.indexes[1] = indexes;
        sIncludes.layoutIds[1] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        // The app bar lands in slot 3 and the stations RecyclerView in slot 4.
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.stationsRv, 4);
    }

    public StationsFragmentBinding(View view) {
        // Passing sIncludes makes mapBindings put the included layout's binding, not a view, in
        // slot 2.
        this(view, ViewDataBinding.mapBindings(null, view, 5, sIncludes, sViewsWithIds));
    }

    // The views are mapped first so that they can be handed to the super constructor
    private StationsFragmentBinding(View view, Object[] bindings) {
        super(null, view
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (AbstractTimetableHeaderBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the included binding to this one as its container; the null check covers a slot
        // that mapBindings left null.
        ViewDataBinding includedBinding = this.toolbarBinding;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StationRouteViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x6L) != 0L) {
            // The child gets the model only when it changed or on a full rebind.
            this.toolbarBinding.setViewModel(viewModel);
        }
        // Runs on every pass, so the child's own pending changes are applied even when none of
        // this binding's bits were set.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        AbstractTimetableHeaderBinding changedBinding = (AbstractTimetableHeaderBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The child's pending state counts too, so this returns true until the child has also
        // bound.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits; 0x4 alone satisfies the 0x6 mask and re-sends the view
            // model to the child.
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes its views rebind during the same pass through
        // executeBindingsOn.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so any LiveData it binds follows this screen's
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setViewModel(StationRouteViewModel viewModel) {
        // Stored in the base-class field that executeBindings reads; no LiveData is registered
        // here.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
