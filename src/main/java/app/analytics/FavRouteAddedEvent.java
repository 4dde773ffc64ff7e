/*
 * Event for a favourite route being added, carrying a favourite-route count.
 */
package app.analytics;

import android.os.Bundle;

public final class FavRouteAddedEvent extends AnalyticsEvent {

    public final int favRouteCount;

    public FavRouteAddedEvent(int favRouteCount) {
        this.favRouteCount = favRouteCount;
    }

    @Override
    public String eventName() {
        return "fav_route_added_event";
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The same fav_route_count key is used by the removed event, so only the event name tells
        // the two apart.
        bundle.putInt("fav_route_count", favRouteCount);
        return bundle;
    }

    @Override
    public String toString() {
        return "FavRouteAddEvent(favRoutesCount=" + favRouteCount + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so this check passes only for another FavRouteAddedEvent.
        if (!(o instanceof FavRouteAddedEvent)) return false;
        FavRouteAddedEvent that = (FavRouteAddedEvent) o;
        return favRouteCount == that.favRouteCount;
    }

    @Override
    public int hashCode() {
        // The count itself is the hash, matching equals, which compares only that field; a count
        // of 3 hashes to 3.
        return favRouteCount;
    }


}
