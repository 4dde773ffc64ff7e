package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each property binds to the JSON key of the same name. time is kept as an unparsed string.
 */
data class StartTimeDto(
    @JsonField("startTimeID")
    val startTimeID: Int,
    @JsonField("routeID")
    val routeID: Int,
    @JsonField("time")
    val time: String,
    @JsonField("weekend")
    val weekend: Boolean,
    @JsonField("number")
    val number: Int,
    @JsonField("winterTable")
    val winterTable: Boolean,
    @JsonField("inDepot")
    val inDepot: Boolean,
    @JsonField("showNumber")
    val showNumber: Int,
    @JsonField("hideNumber")
    val hideNumber: Int,
    @JsonField("information")
    val information: Int
)
