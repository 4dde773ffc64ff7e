/*
 * Binds the route search screen to a route view model and a separate Boolean LiveData that picks
 * which of two lists is shown. Dirty bits are 0x1 routes, 0x2 transport types, 0x4 stops and 0x8
 * title (slots 0 to 3, all read from the view model), 0x10 the list-switch LiveData (slot 4), 0x20
 * a new view model and 0x40 a full rebind. setViewModel only sets 0x20, and executeBindings then
 * re-registers slots 0 to 3 on the view model's LiveData, so replacing the model moves all four
 * observers. Each group of views is written only when its own bit, 0x20 or 0x40 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evreren.transportvn.BR;
import com.evreren.transportvn.R;
import com.evreren.transportvn.ui.routeview.TransportTypeBar;

import java.util.List;

import app.data.Resource;
import app.data.ResourceStatus;
import app.navigation.BindingAdapters;
import app.routeview.RouteViewModel;
import app.routeview.RouteViewModel2;

public final class SearchFragmentBinding extends RouteViewBinding {

    /**
     * Ids found without layout tags: app bar 6, search field 7, clear button 8, progress bar 9,
     * empty-list text 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.searchField, 7);
        sViewsWithIds.put(R.id.searchClearBtn, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.emptyListText, 10);
    }

    public SearchFragmentBinding(View view) {
        // Eleven slots: 0 is the root ConstraintLayout, and 1 to 5 are the tagged toolbar,
        // coordinator layout, transport type bar, route list and result list.
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewsWithIds));
    }

    // The views are mapped first so that they can be handed to the super constructor
    private SearchFragmentBinding(View view, Object[] bindings) {
        // Each cast must match the slot numbers above; if a layout change moves a view to another
        // slot, the cast fails during construction.
        super(null, view
            , (CoordinatorLayout) bindings[2]
            , (Toolbar) bindings[1]
            , (ContentLoadingProgressBar) bindings[9]
            , (RecyclerView) bindings[4]
            , (ImageButton) bindings[8]
            , (EditText) bindings[7]
            , (RecyclerView) bindings[5]
            , (TransportTypeBar) bindings[3]
            , (TextView) bindings[10]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[6];
        // Clears the tags that mapBindings used to find the root and the five tagged views.
        this.rootLayout.setTag(null);
        this.toolbarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.routeList.setTag(null);
        this.resultList.setTag(null);
        this.transportTypeBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // this.liveData is the Boolean LiveData set through setLiveData, read here as the
        // route-list switch.
        LiveData routeListIsVisible = this.liveData;
        RouteViewModel viewModel = this.viewModel;
        // Mask 0x50 is the list-switch bit 0x10 plus the full-rebind bit 0x40.
        long routeListIsVisibleDirty = dirtyFlags & 0x50L;
        int resultListVisibility;
        int routeListVisibility;
        // A null LiveData or a null value unboxes to false, which shows the result list and hides
        // the route list.
        if (routeListIsVisibleDirty != 0L) {
            // read safeUnbox(routeListIsVisible.getValue())
            boolean routeListIsVisibleValue = ViewDataBinding.safeUnbox((routeListIsVisible != null) ? (Boolean) routeListIsVisible.getValue() : null);
            if (routeListIsVisibleDirty != 0L) {
                if (routeListIsVisibleValue) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }
            // Route list and result list are shown alternately
            resultListVisibility = routeListIsVisibleValue ? 8 : 0;
            // 8 is View.GONE and 0 is View.VISIBLE; a true value gives the route list 0 and the
            // result list 8.
            routeListVisibility = routeListIsVisibleValue ? 0 : 8;
        }
        else {
            // These are placeholders only, since the two lists are written under the same 0x50
            // test.
            routeListVisibility = 0;
            resultListVisibility = 0;
        }
        List viewModelTransportTypesDataValue;
        String viewModelTitleDataValue;
        int transportTypeBarVisibility;
        int coordinatorLayoutVisibility;
        List viewModelStopsDataValue;
        List viewModelRoutesDataStatus;
        // Mask 0x6f joins bits 0x1 to 0x8 with 0x20 and 0x40, meaning anything that needs the view
        // model's LiveData; a pass with only 0x10 set skips this block.
        if ((0x6fL & dirtyFlags) != 0L) {
            // Starts true so that a null or short type list hides the transport type bar.
            boolean singleTransportType = true;
            // 0x61 is the routes bit together with the view-model and full-rebind bits.
            long routesDirty = dirtyFlags & 0x61L;
            if (routesDirty != 0L) {
                LiveData viewModelRoutesData1 = null;
                if (viewModel != null) {
                    viewModelRoutesData1 = viewModel.routesLiveData;
                }
                // Re-pointing slot 0 on each pass follows a replaced view model; when the model is
                // null, null is passed and the slot is left without a LiveData.
                updateLiveDataRegistration(0, viewModelRoutesData1);

                // read viewModel.routesLiveData.getValue()
                Resource routesDataValue2 = null;
                if (viewModelRoutesData1 != null) {
                    routesDataValue2 = (Resource) viewModelRoutesData1.getValue();
                }
                ResourceStatus viewModelRoutesDataStatusGetStatus;
                // A missing Resource leaves both the list and the status null, and a null status
                // is not LOADING.
                if (routesDataValue2 != null) {
                    viewModelRoutesDataStatus = (List) routesDataValue2.data;
                    viewModelRoutesDataStatusGetStatus = routesDataValue2.status;
                }
                else {
                    viewModelRoutesDataStatusGetStatus = null;
                    viewModelRoutesDataStatus = null;
                }
                // read routesDataStatus == status.LOADING
                boolean routesDataStatusEvalViewModelRoutesDataStatus = viewModelRoutesDataStatusGetStatus == ResourceStatus.LOADING;
                if (routesDirty != 0L) {
                    if (routesDataStatusEvalViewModelRoutesDataStatus) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // While the routes Resource is LOADING, the coordinator layout is GONE (8); any
                // other status, or none, makes it VISIBLE (0).
                coordinatorLayoutVisibility = routesDataStatusEvalViewModelRoutesDataStatus ? 8 : 0;
            }
            else {
                coordinatorLayoutVisibility = 0;
                viewModelRoutesDataStatus = null;
            }
            // 0x62 is the transport-types bit together with 0x20 and 0x40.
            long transportTypesDirty = dirtyFlags & 0x62L;
            if (transportTypesDirty != 0L) {
                LiveData viewModelTransportTypesData = null;
                if (viewModel != null) {
                    viewModelTransportTypesData = viewModel.transportTypesLiveData;
                }
                updateLiveDataRegistration(1, viewModelTransportTypesData);

                // read viewModel.transportTypesLiveData.getValue()
                if (viewModelTransportTypesData != null) {
                    viewModelTransportTypesDataValue = (List) viewModelTransportTypesData.getValue();
                }
                else {
                    viewModelTransportTypesDataValue = null;
                }
                // read viewModel.transportTypesLiveData.getValue().size() > 1
                if (((viewModelTransportTypesDataValue != null) ? viewModelTransportTypesDataValue.size() : 0) > 1) {
                    // The bar shows only with more than one type: a null list counts as 0 and a
                    // single type as 1, both of which keep it hidden, while two types make it
                    // VISIBLE.
                    singleTransportType = false;
                }
                if (transportTypesDirty != 0L) {
                    if (singleTransportType) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                transportTypeBarVisibility = singleTransportType ? 8 : 0;
            }
            else {
                viewModelTransportTypesDataValue = null;
                transportTypeBarVisibility = 0;
            }
            // 0x64 is the stops bit with 0x20 and 0x40; the stops list feeds the result list.
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData viewModelStopsData = null;
                if (viewModel != null) {
                    viewModelStopsData = viewModel.getStopsLiveData();
                }
                updateLiveDataRegistration(2, viewModelStopsData);

                // read viewModel.stopsLiveData.getValue()
                if (viewModelStopsData != null) {
                    viewModelStopsDataValue = (List) viewModelStopsData.getValue();
                }
                else {
                    viewModelStopsDataValue = null;
                }
            }
            else {
                viewModelStopsDataValue = null;
            }
            // 0x68 is the title bit with 0x20 and 0x40; the value becomes the toolbar title.
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData viewModelTitleData1 = null;
                if (viewModel != null) {
                    viewModelTitleData1 = viewModel.getTitleLiveData();
                }
                updateLiveDataRegistration(3, viewModelTitleData1);

                // read viewModel.titleLiveData.getValue()
                if (viewModelTitleData1 != null) {
                    viewModelTitleDataValue = (String) viewModelTitleData1.getValue();
                }
                else {
                    viewModelTitleDataValue = null;
                }
            }
            else {
                viewModelTitleDataValue = null;
            }
        }
        else {
            // With none of those bits set these defaults are not applied, because every write
            // below checks the same masks.
            transportTypeBarVisibility = 0;
            viewModelTitleDataValue = null;
            viewModelStopsDataValue = null;
            coordinatorLayoutVisibility = 0;
            viewModelRoutesDataStatus = null;
            viewModelTransportTypesDataValue = null;
        }
        // Routes drive both the coordinator layout's visibility and the route list's items,
        // including a null list when the Resource or its data is null.
        if ((dirtyFlags & 0x61L) != 0L) {
            this.rootLayout.setVisibility(coordinatorLayoutVisibility);
            BindingAdapters.setItems(this.routeList, viewModelRoutesDataStatus);
        }
        // The title is written as is, so a null value is passed to the toolbar unchanged.
        if ((dirtyFlags & 0x68L) != 0L) {
            this.toolbarView.setTitle(viewModelTitleDataValue);
        }
        if ((0x50L & dirtyFlags) != 0L) {
            this.routeList.setVisibility(routeListVisibility);
            this.resultList.setVisibility(resultListVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            BindingAdapters.setItems(this.resultList, viewModelStopsDataValue);
        }
        // The transport type bar gets both its visibility and the type list, which may be null.
        if ((dirtyFlags & 0x62L) != 0L) {
            this.transportTypeBar.setVisibility(transportTypeBarVisibility);
            this.transportTypeBar.setTransportTypes(viewModelTransportTypesDataValue);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot n sets bit 1 << n when the field id is 0, so slot 3 sets 0x8 and slot 4 sets 0x10;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 : {
                LiveData routesData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                // Slots 1 and 3 are cast to MediatorLiveData, so the view model's transport-types
                // and title LiveData must be of that class.
                MediatorLiveData transportTypesData = (MediatorLiveData) object;
                return onChangeRouteTypes(fieldId);
            }
            case 2 : {
                LiveData stopsData = (LiveData) object;
                return onChangeRouteStops(fieldId);
            }
            case 3 : {
                MediatorLiveData titleData = (MediatorLiveData) object;
                return onChangeRouteTitle(fieldId);
            }
            case 4 : {
                LiveData routeListIsVisibleData = (LiveData) object;
                return onChangeRouteListIsVisible(fieldId);
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask used by executeBindings, so one pass rewrites all views;
            // pending bits are overwritten.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setViewModel(RouteViewModel2 viewModel) {
        // Registers no LiveData itself; the next executeBindings does that because bit 0x20 is
        // set.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void setLiveData(LiveData liveData) {
        // The list-switch LiveData is registered directly here in slot 4, unlike the view model's
        // LiveData.
        updateLiveDataRegistration(4, liveData);
        this.liveData = liveData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.liveData);
        requestRebind();
    }

    /**
     * For slot 4, field id 0 sets bit 0x10; the three helpers below do the same for bits 0x8, 0x4
     * and 0x2.
     */
    public final boolean onChangeRouteListIsVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeRouteTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeRouteStops(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeRouteTypes(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
