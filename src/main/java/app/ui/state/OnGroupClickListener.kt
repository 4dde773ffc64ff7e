package app.ui.state

/**
 * What a list does with a group of it when the group's row is tapped, besides expanding or
 * collapsing it: neither the favourites' stations nor the taxi services need more.
 */
class OnGroupClickListener private constructor() : (Any?) -> Unit {

    override fun invoke(group: Any?) {}

    companion object {
        @JvmField
        val FAVORITE_ROUTE_CLICK = OnGroupClickListener()

        @JvmField
        val TAXI_CLICK = OnGroupClickListener()
    }
}
