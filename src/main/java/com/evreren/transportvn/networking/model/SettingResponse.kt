package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps exactly one non-null SettingsDto, annotated as "setting".
 */
data class SettingResponse(
    @b_2("setting") val settingsDto: SettingsDto
)
