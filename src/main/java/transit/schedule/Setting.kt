package transit.schedule

data class Setting(
    val Winter: Boolean?,
    val Text: String?,
    val TextUnderline: String?,
    val TextInDepo: String?,
    val EmptySchedule: String?,
    val City: String,
    val About: String?,
    val Phone: String?,
    val Transport: Int?,
    val DeviationNote: String?,
    val Star: String?,
    val CNote: String?,
    val HNote: String?,
    val BNote: String?,
    val DNote: String?,
    val MNote: String?
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy all ignore it.
     */
    @JvmField
    var cachedHash: Int = 0
}
