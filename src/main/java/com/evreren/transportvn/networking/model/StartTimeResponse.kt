package com.evreren.transportvn.networking.model

import json.JsonField

/**
 * The annotation binds this list to the startTimes key, regardless of the property name.
 */
data class StartTimeResponse(
    @JsonField("startTimes")
    val startTimeDtoList: List<StartTimeDto>
)
