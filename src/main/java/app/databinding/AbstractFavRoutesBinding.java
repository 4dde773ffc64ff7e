/*
 * Base binding for the favorites list screen. inflate builds the concrete binding from the
 * favorite_routes_fragment layout. Subclasses take a FavoritesViewModel through setVm, and getVm
 * hands back the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evreren.transportvn.R;

public abstract class AbstractFavRoutesBinding extends ViewDataBinding {

    public static final int BINDING_CONSTANT = 0;


    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public favorites.FavoritesViewModel viewModel;

    public AbstractFavRoutesBinding(Object obj, View root, androidx.appcompat.widget.Toolbar toolbar, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.core.widget.ContentLoadingProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView) {
        // Two observable slots, matching the two LiveData registrations that FavRoutesBindingImpl
        // makes for the view model's state.
        super(obj, root, 2);
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public static AbstractFavRoutesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class that belongs to the layout, so the result is the
        // concrete subclass generated for it and not this abstract type.
        return DataBindingUtil.inflate(inflater, R.layout.favorite_routes_fragment, parent, attachToParent);
    }

    /**
     * Implementations store vm in the viewModel field, which getVm returns; until then getVm
     * returns null.
     */
    public abstract void setVm(favorites.FavoritesViewModel vm);

    public favorites.FavoritesViewModel getVm() {
        return viewModel;
    }

}
