/*
 * Binds a layout holding only an app bar and a toolbar, with no data. executeBindings just clears
 * the dirty flags, so hasPendingBindings reports true only between invalidateAll, which sets bit
 * 0x1 and requests a rebind, and the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evreren.transportvn.R;

public final class EmptyFragmentBinding extends ToolbarBinding {

    /**
     * Maps the app bar to slot 1 and the toolbar to slot 2 of the mapBindings array; slot 0 is the
     * root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.emptyFragmentToolbar, 2);
    }

    public EmptyFragmentBinding(View view) {
        // Three slots are filled from the id map above plus the root's layout tag.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    // The views are mapped first so that they can be handed to the super constructor
    private EmptyFragmentBinding(View view, Object[] bindings) {
        super(null, view
            , (androidx.appcompat.widget.Toolbar) bindings[2]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only resets the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 only marks that a pass is pending; executeBindings does not read it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are observed, so no field change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id reports success, though nothing is stored.
        return true;
    }
}
