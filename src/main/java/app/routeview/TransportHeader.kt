package app.routeview

import transport.TransportType
import util.TransportStyles

/**
 * The header row of a transport type in the routes list, shown with the type's icon and title.
 */
class TransportHeader(val localizedName: Int, val name: String, val titleRes: Int) :
    TransportTypeItem(
        TransportStyles.getTransportStyle(TransportType.valueOf(name)).backgroundRes,
        TransportStyles.getTransportStyle(TransportType.valueOf(name)).iconRes,
        titleRes
    ), ListItem
