/*
 * Inflates the route timetable layout, whose only view is a RecyclerView, and exposes that view
 * both as the root and as route.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evreren.transportvn.R;

/**
 * The view binding of res/layout/timetable_route_fragment.xml, whose root is the stations list
 * (route), as view binding makes it.
 */
public final class TimetableRouteFragmentBinding implements ViewBinding {
  private final RecyclerView rootView;
  public final RecyclerView route;

  private TimetableRouteFragmentBinding(RecyclerView rootView, RecyclerView route) {
    this.rootView = rootView;
    this.route = route;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static TimetableRouteFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The cast expects the layout's top view to be a RecyclerView; it throws if the layout's root
    // type changes.
    RecyclerView root = (RecyclerView) inflater.inflate(R.layout.timetable_route_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same view is passed twice because the stations list is the layout's root, so getRoot()
    // and route return one object.
    return new TimetableRouteFragmentBinding(root, root);
  }
}
