/*
 * User property for the main view mode. toMap returns a one-entry map under
 * selected_main_view_mode whose value is GRID when isGrid is true and LIST otherwise.
 */
package app.analytics;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SelectedMainViewModeProperty extends AnalyticsProperty {
    public final boolean isGrid;

    public SelectedMainViewModeProperty(boolean isGrid) {
        this.isGrid = isGrid;
    }


    @Override
    public Map toMap() {
        // The map is built on each call, so repeated calls yield separate map objects.
        return MapsKt.mapOf(new Pair("selected_main_view_mode", isGrid ? "GRID" : "LIST"));
    }

    @Override
    public String toString() {
        return "SetSelectedMainViewModeProperty(isGrid=" + this.isGrid + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectedMainViewModeProperty)) return false;
        SelectedMainViewModeProperty that = (SelectedMainViewModeProperty) o;
        return isGrid == that.isGrid;
    }

    @Override
    public int hashCode() {
        // Grid hashes to 1 and list to 0, so the two possible states hash differently, consistent
        // with equals.
        return isGrid ? 1 : 0;
    }
}
