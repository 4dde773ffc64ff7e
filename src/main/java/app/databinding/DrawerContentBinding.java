/*
 * Binds the drawer layout, which has no variables. The constructor maps the root, content frame
 * and ad view into slots and hands them to the superclass, and executeBindings only clears the
 * dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.evreren.transportvn.R;

public final class DrawerContentBinding extends AbstractFavRoutesAdBinding {
  public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

  /**
   * invalidateAll sets this to 1 in the constructor, so the -1 start value is replaced before any other
   * method can read it.
   */
  public long mDirtyFlags = -1L;

  static {
    // Slot 0 is left for the root; these two ids fill slots 1 and 2 of the three-slot array that
    // mapBindings returns.
    VIEW_INDEXES.put(R.id.contentFrame, 1);
    VIEW_INDEXES.put(R.id.adView, 2);
  }

  public DrawerContentBinding(@NonNull View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, VIEW_INDEXES));
  }

  // bindings holds the layout's views by index: 0 root, 1 content frame, 2 ad view
  private DrawerContentBinding(View root, Object[] bindings) {
    super(null, root, (AdView) bindings[2], (LinearLayout) bindings[1], (DrawerLayout) bindings[0]
        );
    this.drawerLayout.setTag(null);
    View view = root;
      view.setTag(R.id.dataBinding,this);
      // Sets the flag to 1, so hasPendingBindings stays true until the first executeBindings.
      invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
          this.mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, Object i_1, int fieldId) {
    return false;
  }

  /**
   * Any variable id and value are accepted and ignored, since nothing in this layout reads them.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object object) {

    return true; 
  }
}
