/*
 * Abstract base for the stations screen binding. It holds the RecyclerView, the toolbar and the
 * binding of the header layout included in the toolbar, plus the StationRouteViewModel that
 * subclasses store through setViewModel and read when binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.stations.StationRouteViewModel;

public abstract class StationsListBinding extends ViewDataBinding {

    public final AbstractTimetableHeaderBinding toolbarBinding;

    public final RecyclerView stationsList;

    public final Toolbar toolbar;

    protected StationRouteViewModel viewModel;

    public static final int bindingIndex = 0;

    public StationsListBinding(Object bindingComponent, View view, RecyclerView stationsList
        , AbstractTimetableHeaderBinding toolbarBinding, Toolbar toolbar) {
        // One observed slot; StationsFragmentBinding uses slot 0 for the included header binding.
        super(bindingComponent, view, 1);
        this.stationsList = stationsList;
        this.toolbarBinding = toolbarBinding;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(StationRouteViewModel viewModel);

    public StationRouteViewModel getViewModel() {
        return viewModel;
    }
}
