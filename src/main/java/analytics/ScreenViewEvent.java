/*
 * An analytics event named screen_view whose Bundle carries only the simple name of the shown
 * screen's class.
 */
package analytics;

import android.os.Bundle;

import app.analytics.AnalyticsEvent;

public final class ScreenViewEvent extends AnalyticsEvent {

    public final Class<?> screenClass;

    public ScreenViewEvent(Class<?> screenClass) {
        this.screenClass = screenClass;
    }

    @Override
    public String eventName() {
        return "screen_view";
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // getSimpleName drops the package, so two screen classes with the same short name in
        // different packages log the same value.
        bundle.putString("screen_class", screenClass.getSimpleName());
        return bundle;
    }
}
