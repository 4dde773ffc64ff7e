package com.evreren.transportvn.ui.navview

/**
 * The activity that holds the drawer (MainActivity): NavigationViewFragment closes it after a tap.
 */
interface DrawerView
