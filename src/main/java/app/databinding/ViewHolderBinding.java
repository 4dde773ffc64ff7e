package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Plain view holder with no data binding. It sets no tags and holds nothing but the views.
 */
public final class ViewHolderBinding {


    public final ConstraintLayout rootLayout;
    public final TextView timeText;
    public final TextView routeText;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * The int argument is not stored.
     */
    public ViewHolderBinding(ConstraintLayout root, View topDivider, View bottomDivider, TextView timeText, TextView routeText, int unused) {

        this.rootLayout = root;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.timeText = timeText;
        this.routeText = routeText;
    }
}
