/*
 * Resolves a data binding object for an inflated layout. A layout resource id is first turned into
 * an index from 1 to 25 through layoutIdLookup. The root view's tag must then equal the exact
 * string "layout/<name>_0" for that index before the matching binding class is built on the view.
 * getLayoutId goes the other way, from such a tag back to a layout id, and convertBrIdToString
 * names binding variable ids from brNames. Layouts absent from the table give null or 0, and
 * collectDependencies hands one further mapper to the framework.
 */
package com.evreren.transportvn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AboutUsBinding;
import app.databinding.StationsFragmentBinding;
import app.databinding.EmptyFragmentBinding;
import app.databinding.ArrivalItemBinding;
import app.databinding.FavRoutesBindingImpl;
import app.databinding.RouteExpandBindingImpl;
import app.databinding.RouteSectionBindingImpl;
import app.databinding.DrawerContentBinding;
import app.databinding.RouteSectionBinding;
import app.databinding.IconTextItemBinding;
import app.databinding.StringTextBinding;
import app.databinding.SelectableTextBinding;
import app.databinding.IntTextBinding;
import app.databinding.TextViewBinding;
import app.databinding.TextStateBinding;
import app.databinding.SpaceBinding;
import app.databinding.SwitchBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.ProgressTextBinding;
import app.databinding.TimetableInfoBinding;
import app.databinding.TimetableHeaderBinding;
import app.databinding.TimetablePagerBindingImpl;
import app.databinding.TransportToolbarBinding;
import app.databinding.TimetableRouteBinding;
import app.databinding.LabelBindingImpl;

/**
 * Both lookup tables are filled once in static initializers, and the methods below only read them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the index of their binding class.
    public static final SparseIntArray layoutIdLookup;

    static {
        // Capacity 25 matches the number of entries, and the values 1 to 25 must stay in step with
        // the cases in getDataBinder.
        SparseIntArray b = new SparseIntArray(25);
        layoutIdLookup = b;
        // Each key is an R.layout id. A layout left out here is treated as foreign by every method
        // below, because SparseIntArray.get returns 0 for an absent key.
        b.put(R.layout.about_us_fragment, 1);
        b.put(R.layout.empty_fragment, 2);
        b.put(R.layout.favorite_route_item, 3);
        b.put(R.layout.favorite_routes_fragment, 4);
        b.put(R.layout.favorites_route_parent_item, 5);
        b.put(R.layout.grid_route_item, 6);
        b.put(R.layout.main_activity, 7);
        b.put(R.layout.main_route_item, 8);
        b.put(R.layout.main_route_transport_item, 9);
        b.put(R.layout.main_search_result_item, 10);
        b.put(R.layout.nav_view_city_item, 11);
        b.put(R.layout.nav_view_clickable_item, 12);
        b.put(R.layout.nav_view_header_item, 13);
        b.put(R.layout.nav_view_select_city_item, 14);
        b.put(R.layout.nav_view_space_item, 15);
        b.put(R.layout.nav_view_toggle_item, 16);
        b.put(R.layout.routes_fragment, 17);
        b.put(R.layout.stations_fragment, 18);
        b.put(R.layout.timetable_grid_fragment, 19);
        b.put(R.layout.timetable_info_item, 20);
        b.put(R.layout.timetable_minutes_item, 21);
        b.put(R.layout.timetable_pager_fragment, 22);
        b.put(R.layout.timetable_pager_toolbar, 23);
        b.put(R.layout.timetable_row, 24);
        b.put(R.layout.timetable_text_item, 25);
    }

    // The names of the binding variables, by id.
    private static final SparseArray<String> brNames = new SparseArray<>();

    static {
        // Any id not put here maps to null in convertBrIdToString.
        brNames.put(BR._all, "_all");
        brNames.put(BR.item, "item");
        brNames.put(BR.itemsData, "itemsData");
        brNames.put(BR.liveData, "liveData");
        brNames.put(BR.viewModel, "viewModel");
        brNames.put(BR.vm, "vm");
    }

    /**
     * Builds the binding for a single root view. The tag is checked only once the layout is known,
     * so a foreign layout returns null even when its view has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An absent layout id yields the default 0, which the next check turns into null, meaning
        // this mapper has no binding for that layout.
        int index = layoutIdLookup.get(layoutId);
        if (index <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root has no tag cannot be matched, so this fails with an exception
        // instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts one tag only: the layout's name wrapped as "layout/<name>_0". For
        // example, the timetable_row id gives index 24, and a root tagged "layout/timetable_row_0"
        // yields a TimetableRouteBinding. Any other tag, including one for a different layout,
        // throws IllegalArgumentException naming the tag received.
        switch (index) {
            case 1: {
                // equals is called on the literal, so a tag that is not a String simply fails the
                // match and reaches the throw.
                if ("layout/about_us_fragment_0".equals(tag)) {
                    return new AboutUsBinding(view);
                }
                throw new IllegalArgumentException("The tag for about_us_fragment is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/empty_fragment_0".equals(tag)) {
                    return new EmptyFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for empty_fragment is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/favorite_route_item_0".equals(tag)) {
                    // Binding class names do not follow the layout names here; favorite_route_item
                    // builds an ArrivalItemBinding. Keep each case paired with its table index,
                    // not with a class name.
                    return new ArrivalItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for favorite_route_item is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/favorite_routes_fragment_0".equals(tag)) {
                    return new FavRoutesBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for favorite_routes_fragment is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/favorites_route_parent_item_0".equals(tag)) {
                    return new RouteExpandBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for favorites_route_parent_item is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/grid_route_item_0".equals(tag)) {
                    return new RouteSectionBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for grid_route_item is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/main_activity_0".equals(tag)) {
                    return new DrawerContentBinding(view);
                }
                throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/main_route_item_0".equals(tag)) {
                    return new RouteSectionBinding(view);
                }
                throw new IllegalArgumentException("The tag for main_route_item is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/main_route_transport_item_0".equals(tag)) {
                    return new IconTextItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for main_route_transport_item is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/main_search_result_item_0".equals(tag)) {
                    return new StringTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for main_search_result_item is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/nav_view_city_item_0".equals(tag)) {
                    return new SelectableTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for nav_view_city_item is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/nav_view_clickable_item_0".equals(tag)) {
                    return new IntTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for nav_view_clickable_item is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/nav_view_header_item_0".equals(tag)) {
                    return new TextViewBinding(view);
                }
                throw new IllegalArgumentException("The tag for nav_view_header_item is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/nav_view_select_city_item_0".equals(tag)) {
                    return new TextStateBinding(view);
                }
                throw new IllegalArgumentException("The tag for nav_view_select_city_item is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/nav_view_space_item_0".equals(tag)) {
                    return new SpaceBinding(view);
                }
                throw new IllegalArgumentException("The tag for nav_view_space_item is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/nav_view_toggle_item_0".equals(tag)) {
                    return new SwitchBinding(view);
                }
                throw new IllegalArgumentException("The tag for nav_view_toggle_item is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/routes_fragment_0".equals(tag)) {
                    return new SearchFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for routes_fragment is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/stations_fragment_0".equals(tag)) {
                    return new StationsFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for stations_fragment is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/timetable_grid_fragment_0".equals(tag)) {
                    return new ProgressTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for timetable_grid_fragment is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/timetable_info_item_0".equals(tag)) {
                    return new TimetableInfoBinding(view);
                }
                throw new IllegalArgumentException("The tag for timetable_info_item is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/timetable_minutes_item_0".equals(tag)) {
                    return new TimetableHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for timetable_minutes_item is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/timetable_pager_fragment_0".equals(tag)) {
                    return new TimetablePagerBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for timetable_pager_fragment is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/timetable_pager_toolbar_0".equals(tag)) {
                    return new TransportToolbarBinding(view);
                }
                throw new IllegalArgumentException("The tag for timetable_pager_toolbar is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/timetable_row_0".equals(tag)) {
                    return new TimetableRouteBinding(view);
                }
                throw new IllegalArgumentException("The tag for timetable_row is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/timetable_text_item_0".equals(tag)) {
                    return new LabelBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for timetable_text_item is invalid. Received: " + tag);
            }
            // Reached only for an index that has no case above.
            default:
                return null;
        }
    }

    /**
     * Lists the one other mapper this one depends on, the data binding base adapters mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list is built on each call, sized for its single entry.
        ArrayList<DataBinderMapper> arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * No layout here is bound from an array of root views, so this always ends in null. A known
     * layout whose first view lacks a tag still throws, as in the single-view form.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // views.length is tested first, so views[0] is never read from an empty array; an empty
        // array returns null.
        if (views.length != 0 && layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * The layout of a binding root's "layout/<name>_0" tag, 0 for a tag of no layout listed here.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // 7 and 2 are the lengths of "layout/" and "_0", so "layout/timetable_row_0" gives the
            // field name "timetable_row". getInt(null) reads that static int of R.layout by
            // reflection.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A real layout that is missing from layoutIdLookup still maps to 0, so only the
            // listed layouts are reported.
            return layoutIdLookup.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * Returns null for any id that is not in brNames.
     */
    @Override
    public final String convertBrIdToString(int id) {
        return brNames.get(id);
    }
}
