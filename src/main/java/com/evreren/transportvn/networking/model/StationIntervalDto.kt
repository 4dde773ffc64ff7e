package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Unlike its neighbours this is not a data class, so equals compares identity.
 */
class StationIntervalDto(
    @JsonField("stationIntervalID")
    val stationIntervalID: Int,
    @JsonField("intervalID")
    val intervalID: Int,
    @JsonField("nameOfStationID")
    val nameOfStationID: Int,
    @JsonField("interval")
    val interval: String
)
