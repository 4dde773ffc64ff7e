package com.evreren.transportvn;

/**
 * The ids of the layouts' binding variables, as the data-binding compiler would write them: item
 * is the row item of every list layout, viewModel the screens' and the route toolbar's view model,
 * vm the about text, the favourites view model and the timetable grid's empty state, itemsData the
 * grid's rows, liveData whether the routes screen shows its routes (else the search results).
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 2;
    public static final int itemsData = 3;
    public static final int liveData = 4;
    public static final int viewModel = 5;
    public static final int vm = 6;
}
