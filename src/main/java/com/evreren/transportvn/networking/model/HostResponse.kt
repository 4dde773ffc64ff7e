/*
 * Gson reads the JSON "hosts" array into a list of HostDto entries.
 */
package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

data class HostResponse(
    @SerializedName("hosts")
    val hosts: List<HostDto>
)
