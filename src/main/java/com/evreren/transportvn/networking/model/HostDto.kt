/*
 * Gson fills one host entry from a JSON object using the serialized names, and HostResponse holds
 * a list of these entries.
 */
package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

data class HostDto(
    @SerializedName("hostID")
    val hostID: Int,
    @SerializedName("url")
    val url: String,
    @SerializedName("version")
    val version: Double,
    @SerializedName("en")
    val en: String,
    @SerializedName("ua")
    val ua: String
)
