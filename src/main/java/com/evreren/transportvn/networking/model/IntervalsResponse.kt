/*
 * Gson reads the JSON "intervals" array into a list of IntervalDto entries.
 */
package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

data class IntervalsResponse(
    @SerializedName("intervals")
    val intervalsDtoList: List<IntervalDto>
)
