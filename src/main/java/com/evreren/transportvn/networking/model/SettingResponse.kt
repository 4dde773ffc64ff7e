/*
 * Wraps the JSON setting object, which Gson decodes into one SettingsDto.
 */
package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

data class SettingResponse(
    @SerializedName("setting") val settingsDto: SettingsDto
)
