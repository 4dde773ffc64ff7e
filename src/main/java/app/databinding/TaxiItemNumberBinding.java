/*
 * Holds the root LinearLayout and the number text of a taxi phone number's row. It is built from
 * views the caller passes in rather than inflated here.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of taxi_item_number, a taxi phone number's row.
 */
public final class TaxiItemNumberBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView taxiNumber;

    public TaxiItemNumberBinding(LinearLayout rootView, TextView taxiNumber) {
        this.rootView = rootView;
        this.taxiNumber = taxiNumber;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
