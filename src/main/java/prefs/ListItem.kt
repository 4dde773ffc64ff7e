package prefs

/**
 * The type a preference is stored as.
 */
enum class ListItem {
    Int,
    String,
    Boolean
}
