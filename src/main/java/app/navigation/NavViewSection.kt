package app.navigation

import com.evreren.transportvn.R

/**
 * An item of the drawer menu.
 */
abstract class NavViewSection

/** The drawer's header. */
object NavHeaderItem : NavViewSection()

/** The title above the cities. */
object SelectCityItem : NavViewSection()

/** The space before the cities. */
object SpaceItem : NavViewSection()

/**
 * A menu item that does something when tapped, with its label.
 */
open class ClickableItem(@JvmField val labelRes: Int) : NavViewSection()

class CheckDbUpdateItem : ClickableItem(R.string.check_db_update)

class ContactUsItem : ClickableItem(R.string.contact_us)

class AboutUsItem : ClickableItem(R.string.about_us)
