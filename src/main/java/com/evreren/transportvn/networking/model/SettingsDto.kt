package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * None of the sixteen properties is nullable or has a default, so every one must be supplied.
 */
data class SettingsDto(
    @b_2("winter") val winter: Boolean,
    @b_2("text") val text: String,
    @b_2("textUnderline") val textUnderline: String,
    @b_2("textInDepo") val textInDepo: String,
    @b_2("emptySchedule") val emptySchedule: String,
    @b_2("city") val city: String,
    @b_2("about") val about: String,
    @b_2("phone") val phone: String,
    @b_2("transport") val transport: Int,
    @b_2("deviationNote") val deviationNote: String,
    @b_2("star") val star: String,
    @b_2("cNote") val cNote: String,
    @b_2("hNote") val hNote: String,
    @b_2("bNote") val bNote: String,
    @b_2("dNote") val dNote: String,
    @b_2("mNote") val mNote: String,
)
