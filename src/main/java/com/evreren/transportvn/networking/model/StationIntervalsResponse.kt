/*
 * Gson fills stationIntervalsDtoList from the JSON array under the key stationIntervals.
 */
package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

data class StationIntervalsResponse(
    @SerializedName("stationIntervals")
    val stationIntervalsDtoList: List<StationIntervalDto>
)
