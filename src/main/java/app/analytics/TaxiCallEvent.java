/*
 * An analytics event named taxi_call_event that carries the host and the chosen taxi's name as
 * strings in its Bundle.
 */
package app.analytics;

import android.os.Bundle;

public final class TaxiCallEvent extends AnalyticsEvent {

    public final Object host;
    public final String taxiName;

    public TaxiCallEvent(Object host, String taxiName) {
        this.host = host;
        this.taxiName = taxiName;
    }

    @Override
    public String eventName() {
        return "taxi_call_event";
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // String.valueOf turns a null host into the text "null" instead of throwing.
        bundle.putString("host", String.valueOf(host));
        bundle.putString("taxi_name", taxiName);
        return bundle;
    }
}
