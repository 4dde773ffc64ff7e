/*
 * Plain holder of a row's views: a root layout, station-name and time text, and two plain views
 * for a circle and a line. The constructor only stores them and does no data binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewHolderBinding {


    public final ConstraintLayout rootLayout;
    public final TextView stationName;
    public final TextView time;
    public final View circle;
    public final View line;

    public ViewHolderBinding(ConstraintLayout root, View circle, View line, TextView stationName, TextView time, int unused) {

        this.rootLayout = root;
        this.circle = circle;
        this.line = line;
        this.stationName = stationName;
        this.time = time;
    }
}
