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
open class StationItem(@JvmField val labelRes: Int) : NavViewSection()

class CheckDbUpdateItem : StationItem(R.string.check_db_update)

class ContactUsItem : StationItem(R.string.contact_us)

class AboutUsItem : StationItem(R.string.about_us)
