package search

/**
 * A screen with a search field (RoutesFragment): back clears a non-empty search first.
 */
interface SearchableFragment {
    fun setSearchText(text: String)
}
