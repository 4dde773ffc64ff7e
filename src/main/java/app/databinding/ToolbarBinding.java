/*
 * Abstract base for layouts whose binding exposes only a toolbar and observes no LiveData, as the
 * slot count of 0 passed to the base class shows.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.Toolbar toolbar;

    public static final int bindingIndex = 0;

    public ToolbarBinding(Object bindingComponent, View view, Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.toolbar = toolbar;
    }
}
