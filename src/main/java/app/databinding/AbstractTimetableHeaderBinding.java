/*
 * Base binding for a timetable header with a title, a subtitle, an icon, and reverse and up
 * buttons, fed by a RouteSectionViewModel through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTimetableHeaderBinding extends ViewDataBinding {


    public final android.widget.ImageButton reverseButton;
    public final android.widget.ImageButton upButton;
    public final android.widget.ImageView icon;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    public app.ui.route.RouteSectionViewModel viewModel;

    public AbstractTimetableHeaderBinding(Object obj, View root, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.ImageButton reverseButton, android.widget.ImageButton upButton, android.widget.ImageView icon) {
        // Three observable slots are reserved for whatever the implementing class registers.
        super(obj, root, 3);
        this.reverseButton = reverseButton;
        this.upButton = upButton;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * TimetablePagerBindingImpl calls this whenever its own view model is set or fully rebound.
     */
    public abstract void setViewModel(app.ui.route.RouteSectionViewModel viewModel);
}
