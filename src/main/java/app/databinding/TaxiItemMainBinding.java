/*
 * Holds the root LinearLayout, the name text and the collapse icon of a taxi service's row. It has
 * no inflate method, so the caller builds it from views it has already found.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of taxi_item_main, a taxi service's row.
 */
public final class TaxiItemMainBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView taxiCollapseIcon;
    public final TextView taxiName;

    public TaxiItemMainBinding(LinearLayout rootView, ImageView taxiCollapseIcon, TextView taxiName) {
        this.rootView = rootView;
        this.taxiCollapseIcon = taxiCollapseIcon;
        this.taxiName = taxiName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
