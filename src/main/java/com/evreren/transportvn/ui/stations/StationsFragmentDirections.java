/*
 * Builds the navigation request from the stations screen to the timetable. A caller takes an empty
 * action from the factory, sets its station, route and start position, and passes it to the
 * NavController, which reads the action id and the arguments bundle.
 */
package com.evreren.transportvn.ui.stations;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.evreren.transportvn.R;
import com.evreren.transportvn.ui.routeview.RouteSection;

import app.timetable.StationSection;

/**
 * The actions of the stations screen (res/xml/nav_graph.xml), in the shape Safe Args gives them.
 */
public final class StationsFragmentDirections {
  /**
   * There are no instances; the class only holds the static factory.
   */
  private StationsFragmentDirections() {
  }

  /**
   * Each call gives a new action with nothing set. setStation must run before getArguments,
   * because getArguments reads the station's name.
   */
  public static ActionStationsFragmentToSchedulesFragment actionStationsFragmentToSchedulesFragment() {
    return new ActionStationsFragmentToSchedulesFragment();
  }

  /**
   * Opens the timetable of the route at the station: the timetable reads the station's name as
   * nameOfStation.
   */
  public static final class ActionStationsFragmentToSchedulesFragment implements NavDirections {
    private StationSection station;
    private RouteSection route;
    /**
     * Stays 0 unless setDefaultPosition is called.
     */
    private int defaultPosition = 0;

    public StationSection getStation() {
      return station;
    }

    public void setStation(StationSection station) {
      this.station = station;
    }

    public RouteSection getRoute() {
      return route;
    }

    public void setRoute(RouteSection route) {
      this.route = route;
    }

    public int getDefaultPosition() {
      return defaultPosition;
    }

    public void setDefaultPosition(int defaultPosition) {
      this.defaultPosition = defaultPosition;
    }

    @Override
    public int getActionId() {
      return R.id.actionStationsFragmentToSchedulesFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      bundle.putParcelable("route", route);
      // Only the station's name is passed on, not the StationSection itself.
      bundle.putString("nameOfStation", station.getName());
      bundle.putInt("defaultPosition", defaultPosition);
      return bundle;
    }
  }
}
