package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

/**
 * Time interval of a route
 */
data class IntervalDto(
    @SerializedName("intervalID")
    val intervalID: Int,
    @SerializedName("routeID")
    val routeID: Int,
    @SerializedName("startTime")
    val startTime: String,
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("weekend")
    val weekend: Boolean
)
