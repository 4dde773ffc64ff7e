package prefs

/**
 * The type a preference is stored as.
 */
enum class PrefType {
    Int,
    String,
    Boolean
}
