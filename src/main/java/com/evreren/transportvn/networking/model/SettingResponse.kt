package com.evreren.transportvn.networking.model

import a7.b_2

/**
 * Wraps exactly one non-null SettingsDto, annotated as "setting".
 */
data class SettingResponse(
    @b_2("setting") val settingsDto: SettingsDto
)
