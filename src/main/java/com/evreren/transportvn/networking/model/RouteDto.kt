package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only isShown has a default (false), so it may be left out when constructing; every other
 * property must be given.
 */
data class RouteDto(
    @b_2("routeID") val routeID: Int,
    @b_2("nameOfRoute") val nameOfRoute: String,
    @b_2("nameOfRouteEng") val nameOfRouteEng: String,
    @b_2("numberOfRoute") val numberOfRoute: String,
    @b_2("typeTransportID") val typeTransportID: Int,
    @b_2("number") val number: Int,
    @b_2("reverseRouteID") val reverseRouteID: Int,
    @b_2("isShown") val isShown: Boolean = false
)
