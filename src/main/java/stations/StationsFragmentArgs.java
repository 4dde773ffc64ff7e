package stations;

import android.os.Bundle;

import com.evreren.transportvn.ui.routeview.RouteSection;

/**
 * The arguments of the stations screen (res/xml/nav_graph.xml), in the shape Safe Args gives them:
 * the route, required.
 */
public final class StationsFragmentArgs {
  private final RouteSection route;

  private StationsFragmentArgs(RouteSection route) {
    this.route = route;
  }

  public static StationsFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(StationsFragmentArgs.class.getClassLoader());
    RouteSection route = bundle.getParcelable("route");
    if (route == null) {
      throw new IllegalArgumentException("Required argument \"route\" is missing or null");
    }
    return new StationsFragmentArgs(route);
  }

  public RouteSection getRoute() {
    return route;
  }
}
