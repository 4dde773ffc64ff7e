/*
 * Wraps the JSON routes array, which Gson decodes into RouteDto items.
 */
package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

data class RouteResponse(
    @SerializedName("routes") val routesDtoList: List<RouteDto>,
)
