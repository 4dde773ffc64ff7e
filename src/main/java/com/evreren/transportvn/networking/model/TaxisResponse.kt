/*
 * Gson fills taxiDtoList from the JSON array under the key taxis.
 */
package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

data class TaxisResponse(
    @SerializedName("taxis")
    val taxiDtoList: List<TaxiDto>
)
