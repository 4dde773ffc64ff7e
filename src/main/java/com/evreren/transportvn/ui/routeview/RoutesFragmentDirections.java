package com.evreren.transportvn.ui.routeview;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evreren.transportvn.R;

/**
 * The actions of the routes screen (res/xml/nav_graph.xml), in the shape Safe Args gives them.
 */
public final class RoutesFragmentDirections {
  private RoutesFragmentDirections() {
  }

  public static NavDirections openTaxi() {
    return new ActionOnlyNavDirections(R.id.openTaxi);
  }

  public static NavDirections openFavorites() {
    return new ActionOnlyNavDirections(R.id.openFavorites);
  }

  public static NavDirections selectItineraryPlace() {
    return new ActionOnlyNavDirections(R.id.selectItineraryPlace);
  }

  /**
   * Opens the stations of the route; stop is left at its default (-1) when null.
   */
  public static NavDirections selectTrip(RouteSection route, Integer stop) {
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.selectTrip;
      }

      @Override
      public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("route", route);
        if (stop != null) {
          bundle.putInt("stop", stop);
        }
        return bundle;
      }
    };
  }
}
