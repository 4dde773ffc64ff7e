/*
 * Abstract base exposing a toolbar, a text view and the LiveData whose value a subclass shows in
 * that view. One observed slot is reserved for that LiveData, which AboutUsBinding fills through
 * setVm.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class ToolbarTextBinding extends ViewDataBinding {

    public final TextView contentView;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public LiveData contentData;
    public static final int bindingIndex = 0;

    public ToolbarTextBinding(Object bindingComponent, View view, TextView contentView
        , Toolbar toolbar) {
        super(bindingComponent, view, 1);
        this.contentView = contentView;
        this.toolbar = toolbar;
    }
}
