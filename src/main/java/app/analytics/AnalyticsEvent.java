/*
 * Base type for analytics events, each giving an event name and a Bundle of parameters.
 */
package app.analytics;

import android.os.Bundle;

public abstract class AnalyticsEvent extends AnalyticsRecord {
    abstract public String eventName();

    abstract public Bundle toBundle();
}
