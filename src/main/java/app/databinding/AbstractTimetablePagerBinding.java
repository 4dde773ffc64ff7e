/*
 * Base binding for the timetable screen: a toolbar with an included header binding, a favourite
 * button, a station name, tabs and a view pager. Subclasses receive a TimetableViewModel through
 * setViewModel, and getViewModel returns it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTimetablePagerBinding extends ViewDataBinding {

    public static final int BINDING_CONSTANT = 0;


    public final android.widget.ImageButton favoriteButton;
    public final android.widget.TextView stationNameText;
    /**
     * Nested binding for the included toolbar layout. The subclass forwards invalidation, the
     * lifecycle owner and the view model to it.
     */
    public final app.databinding.AbstractTimetableHeaderBinding includedHeader;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.viewpager.widget.ViewPager viewPager;
    protected app.timetable.TimetableViewModel viewModel;

    public AbstractTimetablePagerBinding(Object obj, View root, android.widget.ImageButton favoriteButton, android.widget.TextView stationNameText, app.databinding.AbstractTimetableHeaderBinding includedHeader, com.google.android.material.tabs.TabLayout tabLayout, androidx.appcompat.widget.Toolbar toolbar, androidx.viewpager.widget.ViewPager viewPager) {
        // Three observable slots: two for view-model LiveData and one for changes reported by the
        // included header.
        super(obj, root, 3);
        this.favoriteButton = favoriteButton;
        this.stationNameText = stationNameText;
        this.includedHeader = includedHeader;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(app.timetable.TimetableViewModel viewModel);

    public app.timetable.TimetableViewModel getViewModel() {
        return viewModel;
    }

}
