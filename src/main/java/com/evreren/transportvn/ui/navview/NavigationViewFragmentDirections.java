package com.evreren.transportvn.ui.navview;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evreren.transportvn.R;

/**
 * The drawer's action (the global openAboutUs of res/xml/nav_graph.xml), in the shape Safe Args
 * gives it.
 */
public final class NavigationViewFragmentDirections {
  private NavigationViewFragmentDirections() {
  }

  public static NavDirections openAboutUs() {
    return new ActionOnlyNavDirections(R.id.openAboutUs);
  }
}
