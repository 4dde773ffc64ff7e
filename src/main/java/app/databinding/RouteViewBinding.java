/*
 * Declares the binding for the routes screen layout. The constructor keeps each view of that
 * layout in a final field. A concrete subclass implements the setters for the view model and the
 * LiveData and stores them in the protected fields that the getters return.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.routeview.RouteViewModel2;

import com.evreren.transportvn.R;
import com.evreren.transportvn.ui.routeview.TransportTypeBar;

public abstract class RouteViewBinding extends ViewDataBinding {

    public final TransportTypeBar transportTypeBar;
	
    public final CoordinatorLayout rootLayout;

    public final EditText searchField;

    public final RecyclerView resultList;

    public final ImageButton clearButton;

    public final ContentLoadingProgressBar progressBar;

    public final RecyclerView routeList;

    public final Toolbar toolbarView;

    public final TextView emptyListText;

    protected LiveData liveData;

    public static final int DEFAULT_ID = 0;

    protected RouteViewModel2 viewModel;

    public RouteViewBinding(Object component, View root, CoordinatorLayout rootLayout, Toolbar toolbarView, ContentLoadingProgressBar progress, RecyclerView routeList, 
    		ImageButton clearSearch,  EditText searchField, RecyclerView resultList, TransportTypeBar transportTypeBar, TextView emptyListText) {
        // The base class is told to reserve five observable-field slots for this layout.
        super(component, root, 5);

        this.rootLayout = rootLayout;
        this.toolbarView = toolbarView;
        this.progressBar = progress;
        this.routeList = routeList;
        this.clearButton = clearSearch;
        this.searchField = searchField;
        this.resultList = resultList;
        this.transportTypeBar = transportTypeBar;
        this.emptyListText = emptyListText;
    }

    public static RouteViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class generated for R.layout.routes_fragment;
        // attachToParent decides whether the inflated root is added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.routes_fragment, parent, attachToParent);
    }

    public abstract void setViewModel(RouteViewModel2 viewModel);

    /**
     * Returns the protected viewModel field as is, which is null until something assigns it.
     */
    public RouteViewModel2 getViewModel() {
        return viewModel;
    }

    /**
     * Whether the route list shows (true) or the search results (false).
     */
    public abstract void setLiveData(LiveData liveData);

    /**
     * Returns the protected liveData field as is, which is null until something assigns it.
     */
    public LiveData getLiveData() {
        return liveData;
    }
}
