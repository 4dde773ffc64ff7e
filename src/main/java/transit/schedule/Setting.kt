/*
 * Holds one set of schedule display texts and notes, with every field optional.
 */
package transit.schedule

data class Setting(
    val winter: Boolean?,
    val text: String?,
    val textUnderline: String?,
    val textInDepot: String?,
    val emptySchedule: String?,
    val city: String?,
    val about: String?,
    val phone: String?,
    val transport: Int?,
    val deviationNote: String?,
    val star: String?,
    val cNote: String?,
    val hNote: String?,
    val bNote: String?,
    val dNote: String?,
    val mNote: String?
) {
    /**
     * Declared outside the constructor, so the generated equals and hashCode ignore it.
     */
    @JvmField
    var cachedHash: Int = 0
}
