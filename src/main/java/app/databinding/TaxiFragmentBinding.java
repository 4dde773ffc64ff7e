/*
 * Inflates the taxi screen layout and keeps its root LinearLayout, toolbar and list of taxi
 * services for the taxi fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evreren.transportvn.R;

/**
 * The view binding of res/layout/taxi_fragment.xml, as view binding makes it.
 */
public final class TaxiFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Toolbar taxiFragmentToolbar;
  public final RecyclerView taxiRv;

  private TaxiFragmentBinding(LinearLayout rootView, Toolbar taxiFragmentToolbar, RecyclerView taxiRv) {
    this.rootView = rootView;
    this.taxiFragmentToolbar = taxiFragmentToolbar;
    this.taxiRv = taxiRv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TaxiFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the new root rather than the parent, so the binding is
    // given the layout itself when it is attached below.
    View root = inflater.inflate(R.layout.taxi_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast expects the layout's top view to be a LinearLayout; the toolbar and list are found
    // by id within it.
    return new TaxiFragmentBinding((LinearLayout) root, root.findViewById(R.id.taxiFragmentToolbar), root.findViewById(R.id.taxiRv));
  }
}
