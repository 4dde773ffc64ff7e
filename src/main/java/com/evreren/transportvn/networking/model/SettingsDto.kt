/*
 * Holds the settings object that Gson decodes from JSON: one boolean winter flag, one integer
 * transport field, and all other fields as text, each read from the JSON key of its own name.
 */
package com.evreren.transportvn.networking.model

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so building this in code takes all sixteen values.
 */
data class SettingsDto(
    @SerializedName("winter") val winter: Boolean,
    @SerializedName("text") val text: String,
    @SerializedName("textUnderline") val textUnderline: String,
    @SerializedName("textInDepo") val textInDepo: String,
    @SerializedName("emptySchedule") val emptySchedule: String,
    @SerializedName("city") val city: String,
    @SerializedName("about") val about: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("transport") val transport: Int,
    @SerializedName("deviationNote") val deviationNote: String,
    @SerializedName("star") val star: String,
    @SerializedName("cNote") val cNote: String,
    @SerializedName("hNote") val hNote: String,
    @SerializedName("bNote") val bNote: String,
    @SerializedName("dNote") val dNote: String,
    @SerializedName("mNote") val mNote: String,
)
