package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleViewBinding extends ViewDataBinding {
    
    /**
     * Holds the item last given to setVariable by a subclass, and is null until one is bound.
     */
    public Object dataObject;

    public AbstractSingleViewBinding(Object component, View view, int roodId) {
        super(component, view, roodId);
    }
}
