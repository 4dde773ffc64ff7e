package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.routeview.RouteViewModel2;

import com.evreren.transportvn.ui.routeview.TransportTypeBar;

/**
 * Views are final and set once in the constructor. liveData and viewModel stay null until
 * assigned.
 */
public abstract class RouteViewBinding extends ViewDataBinding {

    public final TransportTypeBar transportTypeBar;
	
    public final CoordinatorLayout rootLayout;

    public final EditText searchField;

    public final RecyclerView resultList;

    public final ImageButton clearButton;

    public final ContentLoadingProgressBar progressBar;

    public final RecyclerView routeList;

    public final Toolbar toolbarView;

    public LiveData liveData;

    public static final int DEFAULT_ID = 0;

    public RouteViewModel2 viewModel;

    /**
     * Parameters follow layout order, not field order. clearSearch is stored as clearButton and
     * progress as progressBar.
     */
    public RouteViewBinding(Object component, View root, CoordinatorLayout rootLayout, Toolbar toolbarView, ContentLoadingProgressBar progress, RecyclerView routeList, 
    		ImageButton clearSearch,  EditText searchField, RecyclerView resultList, TransportTypeBar transportTypeBar) {
        super(component, root, 5);

        this.rootLayout = rootLayout;
        this.toolbarView = toolbarView;
        this.progressBar = progress;
        this.routeList = routeList;
        this.clearButton = clearSearch;
        this.searchField = searchField;
        this.resultList = resultList;
        this.transportTypeBar = transportTypeBar;
    }
}
