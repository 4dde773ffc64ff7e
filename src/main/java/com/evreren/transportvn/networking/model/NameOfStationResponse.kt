/*
 * Gson reads the JSON "nameOfStations" array into stationsDtoList.
 */
package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

data class NameOfStationResponse(
    @SerializedName("nameOfStations")
    val stationsDtoList: List<NameOfStationDto>
)
