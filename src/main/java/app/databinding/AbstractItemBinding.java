/*
 * Base for item bindings that hold a label view, a second view and a bound item; subclasses set
 * the item in setVariable and read it back in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding {
    
    public Object dataObject;
    
    public final TextView textView;
    
    public final View iconView;

    public AbstractItemBinding(Object component, View view, ImageView iconView, TextView textView) {
        super(component, view, 0);
        this.iconView = iconView;
        this.textView = textView;
    }

    /**
     * Takes any View as the second view, so a TextView fits there.
     */
    public AbstractItemBinding(Object component, View view, TextView textView, View iconView) {
        super(component, view, 0);
        this.textView = textView;
        this.iconView = iconView;
    }
}
