/*
 * Maps UI fragment classes to short string labels in a fixed order. The map is filled once in the
 * constructor, and callers look a fragment's class up to get its label.
 */
package app.analytics;

import com.evreren.transportvn.ui.EmptyFragment;
import com.evreren.transportvn.ui.navview.NavigationViewFragment;
import com.evreren.transportvn.ui.other.AboutUsFragment;
import com.evreren.transportvn.ui.routeview.RoutesFragment;
import com.evreren.transportvn.ui.taxi.TaxiFragment;
import com.evreren.transportvn.ui.timetable.TimetableStationsFragment;
import com.evreren.transportvn.ui.timetable.TimetableWeekdayFragment;
import com.evreren.transportvn.ui.timetable.TimetableWeekendFragment;

import java.util.LinkedHashMap;

public final class FragmentNameMap {
    /**
     * The reference is final, but the map itself stays modifiable by any holder. get returns null
     * for a class that was never added.
     */
    public final LinkedHashMap<Class<?>, String> fragmentNames;

    public FragmentNameMap() {
        // LinkedHashMap keeps insertion order, so iterating yields the eight entries in the order
        // put below. Re-putting an existing class would replace its label but keep its original
        // position.
        fragmentNames = new LinkedHashMap<>();
        fragmentNames.put(RoutesFragment.class, "RouteTimetable");
        fragmentNames.put(TimetableWeekdayFragment.class, "WeekDayTimetable");
        fragmentNames.put(TimetableWeekendFragment.class, "WeekendTimetable");
        fragmentNames.put(TaxiFragment.class, "Taxi");
        fragmentNames.put(NavigationViewFragment.class, "NavigationMenu");
        fragmentNames.put(AboutUsFragment.class, "AboutUs");
        fragmentNames.put(TimetableStationsFragment.class, "TimetableStations");
        fragmentNames.put(EmptyFragment.class, "EmptyFragment");
    }
}
