/*
 * Abstract base pairing a RecyclerView and a ContentLoadingProgressBar with two LiveData inputs, a
 * loading flag and the item list. Subclasses implement the setters so that each input is
 * registered for observation and the views rebind.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {

    public final RecyclerView itemList;
    public final ContentLoadingProgressBar progressBar;

    /**
     * Protected so that subclass setters can store these values and subclass executeBindings can
     * read them.
     */
    protected LiveData loadingData;
    protected LiveData itemsData;

    public static final int bindingIndex = 0;

    public ProgressListBinding(Object bindingComponent, View view, ContentLoadingProgressBar progressBar
        , RecyclerView itemList) {
        // Reserves two observed slots; ProgressTextBinding uses slot 0 for the loading LiveData
        // and slot 1 for the items.
        super(bindingComponent, view, 2);
        this.progressBar = progressBar;
        this.itemList = itemList;
    }

    public abstract void setLoadingData(LiveData loadingData);

    public LiveData getLoadingData() {
        return loadingData;
    }

    public abstract void setItemsData(LiveData itemsData);

    public LiveData getItemsData() {
        return itemsData;
    }
}
