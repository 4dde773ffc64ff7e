/*
 * Base binding for one TextView whose content comes from data, an untyped value that each subclass
 * casts to its own type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLabelBinding extends ViewDataBinding {


    public final android.widget.TextView labelText;
    public Object data;

    public AbstractLabelBinding(Object obj, View root, android.widget.TextView labelText) {
        super(obj, root, 0);
        this.labelText = labelText;
    }

}
