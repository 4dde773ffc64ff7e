/*
 * Holds one route that Gson decodes from JSON, with each property read from the JSON key of the
 * same name.
 */
package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

/**
 * If the JSON has no isShown key, isShown comes out false.
 */
data class RouteDto(
    @SerializedName("routeID") val routeID: Int,
    @SerializedName("nameOfRoute") val nameOfRoute: String,
    @SerializedName("nameOfRouteEng") val nameOfRouteEng: String,
    @SerializedName("numberOfRoute") val numberOfRoute: String,
    @SerializedName("typeTransportID") val typeTransportID: Int,
    @SerializedName("number") val number: Int,
    @SerializedName("reverseRouteID") val reverseRouteID: Int,
    @SerializedName("isShown") val isShown: Boolean = false
)
