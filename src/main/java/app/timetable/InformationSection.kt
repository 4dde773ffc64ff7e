/*
 * Pairs an Information value with a showDescription string.
 */
package app.timetable

import com.evreren.transportvn.networking.model.Information

data class InformationSection(@JvmField val information: Information, @JvmField val showDescription: String)
