/*
 * Holds one taxi entry from JSON: a name and its numbers, kept as strings.
 */
package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

data class TaxiDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("numbers")
    val numbers: List<String>
)
