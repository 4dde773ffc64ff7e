package app.routeview

import transport.TransportType
import util.CursorUtil

/**
 * The header row of a transport type in the routes list, shown with the type's icon and title.
 */
class TransportHeader(val localizedName: Int, val name: String, val titleRes: Int) :
    TransportTypeItem(
        CursorUtil.getTransportStyle(TransportType.valueOf(name)).backgroundRes,
        CursorUtil.getTransportStyle(TransportType.valueOf(name)).iconRes,
        titleRes
    ), ListItem
