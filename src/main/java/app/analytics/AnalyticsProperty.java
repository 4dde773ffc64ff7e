/*
 * Base type for analytics properties, which expose their values as a Map.
 */
package app.analytics;

import java.util.Map;

public abstract class AnalyticsProperty extends AnalyticsRecord {
    public abstract Map toMap();
}
