package analytics;

import java.util.Map;

import app.analytics.AnalyticsProperty;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import transit.schedule.City;

public final class DefaultCityEvent extends AnalyticsProperty {
    public final City defaultCity;

    public DefaultCityEvent(City defaultCity) {
        this.defaultCity = defaultCity;
    }

    @Override
    public Map toMap() {
        // With no default city the value is null, which clears the user property.
        return MapsKt.mapOf(new Pair("default_city", defaultCity == null ? null : defaultCity.getEn()));
    }
}
