/*
 * Base binding for an expandable row with an icon and a label, driven by a RouteExpandViewModel.
 * Its one observable slot is used by RouteExpandBindingImpl for that view model's expanded
 * LiveData.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRouteExpandBinding extends ViewDataBinding {


    public final android.widget.ImageView icon;
    public final android.widget.TextView labelText;
    public favorites.RouteExpandViewModel viewModel;

    public AbstractRouteExpandBinding(Object obj, View root, android.widget.ImageView icon, android.widget.TextView labelText) {
        super(obj, root, 1);
        this.icon = icon;
        this.labelText = labelText;
    }

}
