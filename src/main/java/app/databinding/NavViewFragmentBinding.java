/*
 * Inflates the drawer layout and keeps its root ConstraintLayout, menu progress bar and menu list.
 * The drawer fragment can then reach these views without looking them up again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evreren.transportvn.R;

/**
 * The view binding of res/layout/nav_view_fragment.xml (the drawer), as view binding makes it.
 */
public final class NavViewFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ContentLoadingProgressBar menuProgressBar;
  public final RecyclerView menuRv;

  private NavViewFragmentBinding(ConstraintLayout rootView, ContentLoadingProgressBar menuProgressBar, RecyclerView menuRv) {
    this.rootView = rootView;
    this.menuProgressBar = menuProgressBar;
    this.menuRv = menuRv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NavViewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own top view rather
    // than the parent, and adding it by hand keeps that root in hand either way.
    View root = inflater.inflate(R.layout.nav_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast expects the layout's top view to be a ConstraintLayout; the two children are found
    // by id beneath that root.
    return new NavViewFragmentBinding((ConstraintLayout) root, root.findViewById(R.id.menuProgressBar), root.findViewById(R.id.menuRv));
  }
}
