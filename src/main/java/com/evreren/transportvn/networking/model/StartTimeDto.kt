/*
 * Describes one scheduled start time as Gson decodes it from JSON, with each property bound by
 * SerializedName to the key of the same name. The time stays a raw String and is not parsed here.
 */
package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

data class StartTimeDto(
    @SerializedName("startTimeID")
    val startTimeID: Int,
    @SerializedName("routeID")
    val routeID: Int,
    @SerializedName("time")
    val time: String,
    @SerializedName("weekend")
    val weekend: Boolean,
    @SerializedName("number")
    val number: Int,
    @SerializedName("winterTable")
    val winterTable: Boolean,
    @SerializedName("inDepot")
    val inDepot: Boolean,
    @SerializedName("showNumber")
    val showNumber: Int,
    @SerializedName("hideNumber")
    val hideNumber: Int,
    @SerializedName("information")
    val information: Int
)
