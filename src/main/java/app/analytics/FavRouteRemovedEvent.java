/*
 * Event for a favourite route being removed, carrying a favourite-route count.
 */
package app.analytics;

import android.os.Bundle;

public final class FavRouteRemovedEvent extends AnalyticsEvent {

    public final int favRouteCount;

    public FavRouteRemovedEvent(int favRouteCount) {
        this.favRouteCount = favRouteCount;
    }

    @Override
    public String eventName() {
        return "fav_route_removed_event";
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key matches the added event's key, so consumers must use eventName to tell removal
        // from addition.
        bundle.putInt("fav_route_count", favRouteCount);
        return bundle;
    }


    @Override
    public String toString() {
        return "FavRouteRemoveEvent(favRoutesCount=" + favRouteCount + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another FavRouteRemovedEvent passes, since the class is final; an added event with
        // the same count is not equal.
        if (!(o instanceof FavRouteRemovedEvent)) return false;
        FavRouteRemovedEvent that = (FavRouteRemovedEvent) o;
        return favRouteCount == that.favRouteCount;
    }

    @Override
    public int hashCode() {
        // Hashing by the count alone keeps hashCode consistent with equals.
        return favRouteCount;
    }
}
