/*
 * Abstract base for a layout with four text views and an icon, plus a public FavoriteRouteSection
 * field holding the section to display.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import favorites.FavoriteRouteSection;

public abstract class InfoBinding extends ViewDataBinding {

    public final TextView detailText;
    public final ImageView icon;
    public final TextView labelText;
    public final TextView noteText;
    public final TextView valueText;

    public FavoriteRouteSection viewModel;

    /**
     * Views arrive in label, value, note, detail, icon order, which differs from the field order
     * above.
     */
    public InfoBinding(Object bindingComponent, View view, TextView labelText, TextView valueText
        , TextView noteText, TextView detailText, ImageView icon) {
        // The 0 tells the base class that this binding observes no LiveData or observable fields.
        super(bindingComponent, view, 0);
        this.labelText = labelText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.detailText = detailText;
        this.icon = icon;
    }
}
