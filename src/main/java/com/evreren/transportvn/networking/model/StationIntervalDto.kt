/*
 * Holds one station interval decoded by Gson, with interval left as an unparsed string; as a plain
 * class, not a data class, it compares by reference.
 */
package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

class StationIntervalDto(
    @SerializedName("stationIntervalID")
    val stationIntervalID: Int,
    @SerializedName("intervalID")
    val intervalID: Int,
    @SerializedName("nameOfStationID")
    val nameOfStationID: Int,
    @SerializedName("interval")
    val interval: String
)
