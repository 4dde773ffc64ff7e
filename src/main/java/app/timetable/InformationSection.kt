package app.timetable

import com.evreren.transportvn.networking.model.Information

/**
 * Immutable pairing of an Information with its showDescription text.
 */
data class InformationSection(val information: Information, val showDescription: String)
