/*
 * Keeps the favorites screen in step with two LiveData values of FavoritesViewModel. setVm or a
 * LiveData change sets bits in DIRTY. executeBindings then re-reads only the values those bits
 * cover, re-registers the observers and updates the visibilities. onFieldChange routes LiveData
 * notifications by slot to the two change handlers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evreren.transportvn.BR;
import com.evreren.transportvn.R;

import favorites.FavoritesViewModel;
import app.data.Resource;
import app.data.ResourceStatus;

/**
 * Binds FavoritesViewModel to the favorites screen. The progress bar follows the loading state of
 * sectionsState, and the empty-state layout and the list swap visibility on noFavorites. setVariable
 * accepts no variable, so viewModel has to be assigned directly.
 */
public final class FavRoutesBindingImpl extends AbstractFavRoutesBinding {

    /**
     * Id-only views take slots 4 to 7, after the root at 0 and the three bound views at 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.favRoutesToolbar, 5);
        sViewsWithIds.put(R.id.noFavorites, 6);
        sViewsWithIds.put(R.id.addToFavorites, 7);
    }


    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x8.
     */
    public long DIRTY = -1L;

    public FavRoutesBindingImpl(View root) {
        // Asks for 8 slots so every index used by the constructor and by sViewsWithIds fits.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private FavRoutesBindingImpl(View root, Object[] bindings) {
        super(null, root, (Toolbar) bindings[5], (ConstraintLayout) bindings[3], (ContentLoadingProgressBar) bindings[2],
                (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full bind; no LiveData is observed until that pass registers it.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing DIRTY under the lock keeps any bits set by a concurrent change
            // for the next pass.
            dirtyFlags = this.DIRTY;
            this.DIRTY = 0;
        }
        int androidxDatabindingVieweGONERootLayout2Viewecontent = 0;
        FavoritesViewModel viewModel = this.viewModel;
        Boolean viewModelNoFavorites1 = null;
        Resource viewModelSectionsState = null;
        LiveData viewModelSectionsState1 = null;
        int androidxDatabindingVieweGONERecyclerViewViewevisibility = 0;
        int progressBarAndroidxDatabindingVieweVISIBLE = 0;
        LiveData viewModelNoFavorites = null;


        // Bit 0x1 marks a sectionsState change, 0x2 a noFavorites change, and 0x8 the full rebind
        // set by invalidateAll. Mask 0xd (0x1|0x4|0x8) refreshes the progress bar; mask 0xe (0x2|0x4|0x8)
        // refreshes the two visibilities.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sectionsState
                        viewModelSectionsState1 = viewModel.sectionsState;
                    }
                    // Registering in slot 0 replaces whatever LiveData was observed there before,
                    // so a new view model stops updates from the old one, and null drops the
                    // observer. Changes only arrive while a lifecycle owner is set on the binding.
                    this.updateLiveDataRegistration(0, viewModelSectionsState1);


                    // Each null link in the chain viewModel, sectionsState, value, status ends as
                    // not loading, so the progress bar goes GONE.
                    if (viewModelSectionsState1 != null) {
                        // read viewModel.sectionsState.getValue()
                        viewModelSectionsState = (Resource) viewModelSectionsState1.getValue();
                    }


                        // read viewModel.sectionsState.getValue().status
                        boolean viewModelSectionsStateLoading = (viewModelSectionsState != null ? viewModelSectionsState.status : null) == ResourceStatus.LOADING;
                    if ((dirtyFlags & 0xdL) != 0) {
                        if(viewModelSectionsStateLoading) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // the progress bar is only shown while the sections are loading
                    progressBarAndroidxDatabindingVieweVISIBLE = viewModelSectionsStateLoading ? View.VISIBLE : View.GONE;
            }


            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noFavorites
                        viewModelNoFavorites = viewModel.noFavorites;
                    }
                    // Same as slot 0 but for noFavorites; the index must match case 1 in
                    // onFieldChange.
                    this.updateLiveDataRegistration(1, viewModelNoFavorites);
                    if (viewModelNoFavorites != null) {
                        // read viewModel.noFavorites.getValue()
                        viewModelNoFavorites1 = (Boolean) viewModelNoFavorites.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so an unset noFavorites shows the
                    // list and hides the empty-state layout.
                    boolean viewModelNoFavoritesBoolean = ViewDataBinding.safeUnbox(viewModelNoFavorites1);
                    if ((dirtyFlags & 0xeL) != 0) {
                        if(viewModelNoFavoritesBoolean) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.noFavorites.value ? View.VISIBLE : View.GONE
                    androidxDatabindingVieweGONERootLayout2Viewecontent = viewModelNoFavoritesBoolean ? View.VISIBLE : View.GONE;
                    // read viewModel.noFavorites.value ? View.GONE : View.VISIBLE
                    androidxDatabindingVieweGONERecyclerViewViewevisibility = viewModelNoFavoritesBoolean ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: noFavorites true sets this layout VISIBLE and the list GONE, and false does
            // the opposite, so exactly one of the two shows.
            this.rootLayout.setVisibility(androidxDatabindingVieweGONERootLayout2Viewecontent);
            this.recyclerView.setVisibility(androidxDatabindingVieweGONERecyclerViewViewevisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A sectionsState change alone (DIRTY 0x1) passes this mask but not 0xe, so only the
            // progress bar is touched.
            this.progressBar.setVisibility(progressBarAndroidxDatabindingVieweVISIBLE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.DIRTY != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; 0x8 passes both masks, so the next pass
            // re-reads everything.
            this.DIRTY = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so a layout variable passed here is ignored and the view
        // model goes in through setVm.
        return false;
    }

    @Override
    public final void setVm(FavoritesViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData values.
            this.DIRTY |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int index, Object var, int var1) {
        // Slot 0 is sectionsState and slot 1 is noFavorites, matching the registration indices in
        // executeBindings.
        switch (index) {
            case 0:
                return onSectionsStateChanged(var, var1);
            case 1:
                return onNoFavoritesChanged(var1);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is what a LiveData update reports. Setting 0x2 and returning true makes the
     * framework schedule a rebind that refreshes only the two visibilities.
     */
    public final boolean onNoFavoritesChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                        this.DIRTY |= 0x2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Same pattern for sectionsState: bit 0x1 makes the next pass refresh only the progress bar.
     */
    private boolean onSectionsStateChanged(Object var, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                        this.DIRTY |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }
}
