package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The annotation binds this list to the startTimes key, regardless of the property name.
 */
data class StartTimeResponse(
    @JsonField("startTimes")
    val startTimeDtoList: List<StartTimeDto>
)
