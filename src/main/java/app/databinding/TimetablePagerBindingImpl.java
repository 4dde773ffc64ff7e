/*
 * Binds a TimetableViewModel to the timetable screen and passes it down to an included header
 * binding. setViewModel, LiveData changes to the station name and the favourite flag, and header
 * changes each set DIRTY bits. executeBindings refreshes only the views whose bits are set, then
 * runs the header's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also reach into the header so both bindings stay in step, and clicks on the favourite button go
 * through mCallback0 to toggleFavorite.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evreren.transportvn.BR;
import com.evreren.transportvn.R;

import app.listener.ItemListener;
import app.timetable.TimetableViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TimetablePagerBindingImpl extends AbstractTimetablePagerBinding implements ItemListener {

    /**
     * Describes the one include: inside the view at binding index 1, the timetable_pager_toolbar
     * layout is bound into slot 4.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] includedLayouts_0 = {"timetable_pager_toolbar"};
        int[] includedLayoutIds_0 = {4};
        int[] include_layouts_0 = {R.layout.timetable_pager_toolbar};
        sIncludes.layouts[1] = includedLayouts_0;
        sIncludes.indexes[1] = includedLayoutIds_0;
        sIncludes.layoutIds[1] = include_layouts_0;

        // Id-only views take slots 5 to 7. Slots 0 to 3 hold the root and the bound views, and
        // slot 4 holds the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timetableTabs, 5);
        sViewsWithIds.put(R.id.stationNameBar, 6);
        sViewsWithIds.put(R.id.timetableViewPager, 7);
    }


    /**
     * A single listener instance, so every full rebind attaches the same object rather than a new
     * lambda.
     */
    public final View.OnClickListener mCallback0;
    public long DIRTY = -1L;

    public TimetablePagerBindingImpl(View root) {
        // 8 slots cover indexes 0 to 7 from both sIncludes and sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 8, sIncludes, sViewsWithIds));
    }

    private TimetablePagerBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageButton) bindings[3], (TextView) bindings[2], (AbstractTimetableHeaderBinding) bindings[4], (TabLayout) bindings[5],
                (Toolbar) bindings[1],
                (ViewPager) bindings[7]);
        this.favoriteButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.stationNameText.setTag(null);
        ViewDataBinding includedBinding = this.includedHeader;
        // Makes this binding the header's container, so the header's rebind requests go through
        // this binding.
        if (includedBinding != null) {
            // register this binding as the containing binding of the include
            setContainedBinding(includedBinding);
        }
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the first pass can attach it to the button.
        mCallback0 = view -> _internalCallbackOnClick(1, view);
        invalidateAll();
    }

    /**
     * The favourite button's click: adds the shown route and station to the favourites, or
     * removes them.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The field is read at click time, so the view model current at the tap is the one
        // toggled; with none set, the click does nothing.
        TimetableViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.toggleFavorite();
        }
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.DIRTY;
            this.DIRTY = 0;
        }
        boolean viewModelIsFavoriteIsFavored = false;
        LiveData<String> viewModelStationName = null;
        LiveData<Boolean> viewModelIsFavoriteLive = null;
        TimetableViewModel viewModel = this.viewModel;
        int favoriteButtonAndroidxDatabindingVieweVISIBLE = 0;
        Boolean viewModelIsFavoriteLiveGetValue = null;
        String viewModelStationNameGetValue = null;
        Drawable favoriteButtonDrawable = null;

        // Bit 0x1 is a stationName change, 0x2 an isFavoriteLive change, 0x4 a header change and
        // 0x10 the full rebind from invalidateAll. Mask 0x1b is 0x1|0x2|0x8|0x10, so a header change alone
        // skips every read here.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedStationName
                        viewModelStationName = viewModel.getSelectedStationName();
                    }
                    // Slot 0 must match case 0 in onFieldChange. A new view model moves the
                    // observer to its own LiveData, and updates only arrive while a lifecycle
                    // owner is set.
                    this.updateLiveDataRegistration(0, viewModelStationName);

                if (viewModelStationName != null) {
                    // read viewModel.selectedStationName.getValue()
                    viewModelStationNameGetValue = viewModelStationName.getValue();
                }
            }


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFavoriteLive
                        viewModelIsFavoriteLive = viewModel.isFavoriteLive;
                    }
                    this.updateLiveDataRegistration(1, viewModelIsFavoriteLive);
                    if (viewModelIsFavoriteLive != null) {
                        // read viewModel.isFavoriteLive.getValue()
                        viewModelIsFavoriteLiveGetValue = viewModelIsFavoriteLive.getValue();
                    }

                    // Visibility depends on null, not on the value: an unknown favourite state
                    // hides the button but keeps its space (INVISIBLE).
                    boolean viewModelIsFavoriteIsFavorednull = viewModelIsFavoriteLiveGetValue == null;
                    // safeUnbox turns null into false, so the drawable falls back to ic_favorite.
                    viewModelIsFavoriteIsFavored = ViewDataBinding.safeUnbox(viewModelIsFavoriteLiveGetValue);
                    if ((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelIsFavoriteIsFavorednull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read viewModel.isFavoriteLive.value == null ? View.INVISIBLE : View.VISIBLE
                    favoriteButtonAndroidxDatabindingVieweVISIBLE = viewModelIsFavoriteIsFavorednull ? View.INVISIBLE : View.VISIBLE;
                if ((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsFavoriteIsFavored) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isFavoriteLive.value ? ic_favorite_filled : ic_favorite
                    favoriteButtonDrawable = AppCompatResources.getDrawable(this.favoriteButton.getContext(),
                            viewModelIsFavoriteIsFavored ? R.drawable.ic_favorite_filled : R.drawable.ic_favorite);
            }
        }

        // Only a full rebind (0x10) attaches the listener. A new view model needs no reattach,
        // because the callback reads the field on each click.
        if ((dirtyFlags & 0x10L) != 0) {

            this.favoriteButton.setOnClickListener(this.mCallback0);
        }
        // Example: true gives VISIBLE with ic_favorite_filled, false gives VISIBLE with
        // ic_favorite, and null gives INVISIBLE with ic_favorite.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.favoriteButton.setImageDrawable(favoriteButtonDrawable);
                this.favoriteButton.setVisibility(favoriteButtonAndroidxDatabindingVieweVISIBLE);
        }
        // A station-name change alone (0x1) passes this mask but not 0x1a, so the favourite button
        // is left untouched.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.stationNameText, viewModelStationNameGetValue);
        }
        // Runs on setViewModel (0x8) or a full rebind (0x10); a header change (0x4) alone does not
        // reach it.
        if ((dirtyFlags & 0x18L) != 0) {

                this.includedHeader.setViewModel(viewModel);
        }
        // Runs on every pass, so header bindings pending from the header's own changes are flushed
        // in this same pass.
        executeBindingsOn(this.includedHeader);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.DIRTY != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, since this binding flushes it in
        // executeBindings.
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 passes every mask, so the next pass re-reads both LiveData values, reattaches
            // the click listener and hands the view model to the header.
            this.DIRTY = 0x10L;
        }
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so any LiveData it observes follows the same lifecycle.
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is rejected; the view model goes in through setViewModel.
        return false;
    }

    @Override
    public final void setViewModel(TimetableViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 lies in 0x19, 0x1a and 0x18, so a new view model refreshes the station name,
            // the favourite button and the header.
            this.DIRTY |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int index, Object var, int var1) {
        // Slots 0 and 1 match the registration indices in executeBindings. Slot 2 is header changes, recorded
        // as bit 0x4.
        switch (index) {
            case 0:
                return onStationChanged(var, var1);
            case 1:
                return onIsFavoriteChanged(var1);
            case 2:
                return onIncludedHeaderChildChanged(var1);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is a LiveData update; bit 0x1 limits the next pass to the station-name text.
     */
    private boolean onStationChanged(Object var, int fieldId) {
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

    /**
     * Bit 0x2 limits the next pass to the favourite button's icon and visibility.
     */
    public final boolean onIsFavoriteChanged(int fieldId) {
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
     * Bit 0x4 matches none of executeBindings' masks, so it only schedules a pass, in which
     * executeBindingsOn flushes the header's own bindings.
     */
    public final boolean onIncludedHeaderChildChanged(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                        this.DIRTY |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }
}
