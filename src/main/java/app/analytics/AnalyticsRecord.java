package app.analytics;

/**
 * The common base of what Analytics hands on: events (AnalyticsEvent) and user properties
 * (AnalyticsProperty).
 */
public abstract class AnalyticsRecord {
}
