/*
 * Gson fills startTimeDtoList from the JSON array under the key startTimes.
 */
package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

data class StartTimeResponse(
    @SerializedName("startTimes")
    val startTimeDtoList: List<StartTimeDto>
)
