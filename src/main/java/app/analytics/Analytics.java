package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

/**
 * Hands events to Firebase Analytics as a name with a Bundle, and each entry of a property's map
 * as a user property.
 */
public final class Analytics {
    public final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance();

    public void log(AnalyticsEvent event) {
        firebaseAnalytics.logEvent(event.eventName(), event.toBundle());
    }

    public void logEvent(AnalyticsEvent event) {
        log(event);
    }

    public void track(AnalyticsProperty property) {
        for (Object entry : property.toMap().entrySet()) {
            Map.Entry<?, ?> pair = (Map.Entry<?, ?>) entry;
            // A null value clears the user property.
            Object value = pair.getValue();
            firebaseAnalytics.setUserProperty(String.valueOf(pair.getKey()), value == null ? null : value.toString());
        }
    }
}
