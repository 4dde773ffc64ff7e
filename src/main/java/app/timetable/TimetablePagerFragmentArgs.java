/*
 * Turns an Android Bundle into a typed holder for two required navigation arguments: a
 * RouteSection under "route" and a String under "nameOfStation". Both are kept in the raw HashMap
 * arguments, and the getters cast them back. fromBundle throws IllegalArgumentException when a key
 * is missing or its value is null, so an instance it returns holds both entries. equals, hashCode
 * and toString all read through the getters.
 */
package app.timetable;

import android.os.Bundle;
import android.os.Parcelable;

import com.evreren.transportvn.ui.routeview.RouteSection;

import java.io.Serializable;
import java.util.HashMap;

public final class TimetablePagerFragmentArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static TimetablePagerFragmentArgs fromBundle(Bundle bundle) {
    TimetablePagerFragmentArgs __result = new TimetablePagerFragmentArgs();
    // Sets the class loader so that bundle.get can unmarshal the app's RouteSection class when it
    // is stored as a Parcelable or Serializable.
    bundle.setClassLoader(TimetablePagerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("route")) {
      // This runtime check throws UnsupportedOperationException when RouteSection implements
      // neither interface.
      if (!Parcelable.class.isAssignableFrom(RouteSection.class) && !Serializable.class.isAssignableFrom(RouteSection.class)) {
        throw new UnsupportedOperationException(RouteSection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      RouteSection route;
      // The cast throws ClassCastException if "route" holds a value of another type.
      route = (RouteSection) bundle.get("route");
      if (route == null) {
        throw new IllegalArgumentException("Argument \"route\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("route", route);
    } else {
      throw new IllegalArgumentException("Required argument \"route\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("nameOfStation")) {
      String nameOfStation;
      nameOfStation = bundle.getString("nameOfStation");
      if (nameOfStation == null) {
        throw new IllegalArgumentException("Argument \"nameOfStation\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nameOfStation", nameOfStation);
    } else {
      throw new IllegalArgumentException("Required argument \"nameOfStation\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final RouteSection getRoute() {
    return (RouteSection) arguments.get("route");
  }

  @SuppressWarnings("unchecked")
  public final String getNameOfStation() {
    return (String) arguments.get("nameOfStation");
  }

  @Override
  @SuppressWarnings({"EqualsWithItself", "unchecked"})
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TimetablePagerFragmentArgs that = (TimetablePagerFragmentArgs) object;
    // Key presence is compared before the values. An absent key and a key mapped to null both make
    // the getter return null, and this check keeps those two cases from counting as equal.
    if (arguments.containsKey("route") != that.arguments.containsKey("route")) {
      return false;
    }
    if (getRoute() != null ? !getRoute().equals(that.getRoute()) : that.getRoute() != null) {
      return false;
    }
    if (arguments.containsKey("nameOfStation") != that.arguments.containsKey("nameOfStation")) {
      return false;
    }
    if (getNameOfStation() != null ? !getNameOfStation().equals(that.getNameOfStation()) : that.getNameOfStation() != null) {
      return false;
    }
        return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // With both values null, the result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getRoute() != null ? getRoute().hashCode() : 0);
    result = 31 * result + (getNameOfStation() != null ? getNameOfStation().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "TimetablePagerFragmentArgs{"
        + "route=" + getRoute()
        + ", nameOfStation=" + getNameOfStation()
        + "}";
  }
}
