/*
 * Describes one route as a parcelable Section item with its identifiers, number, name and
 * transport type; reverseRouteId may be null.
 */
package com.evreren.transportvn.ui.routeview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sections.Section

@Parcelize
data class RouteSection(
        val routeId: Int,
        val routeNumber: String,
        val routeName: String,
        val transportType: Int,
        val reverseRouteId: Int?): Section(), Parcelable
