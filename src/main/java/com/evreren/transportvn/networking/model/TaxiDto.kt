package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * One name can carry several numbers, kept as strings so leading zeros survive.
 */
data class TaxiDto(
    @JsonField("name")
    val name: String,
    @JsonField("numbers")
    val numbers: List<String>
)
