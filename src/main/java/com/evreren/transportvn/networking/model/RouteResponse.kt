package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list is typed non-null, but it may still be empty.
 */
data class RouteResponse(
    @b_2("routes") val routesDtoList: List<RouteDto>,
)
