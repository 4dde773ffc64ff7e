/*
 * Gson fills one station entry per JSON object. Unlike the sibling DTOs it is a plain class, so it
 * has no generated equals or copy.
 */
package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

class NameOfStationDto(
    @SerializedName("nameOfStationID")
    val nameOfStationID: Int,
    @SerializedName("routeID")
    val routeID: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("numberOfStation")
    val numberOfStation: Int,
    @SerializedName("interval")
    val interval: String,
)
