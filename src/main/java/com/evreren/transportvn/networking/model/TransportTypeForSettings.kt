/*
 * Each option has a distinct power-of-two value, so chosen options form one bit mask: Tramway and
 * Bus give 1 | 4 = 5.
 */
package com.evreren.transportvn.networking.model

import transport.TransportType

enum class TransportTypeForSettings(val transportType: TransportType, val value: Int) {
    Tramway(TransportType.TRAM, 1),
    Trolleybus(TransportType.TROLLEYBUS, 2),
    Bus(TransportType.BUS, 4),
    /**
     * Maps to BUS just as Bus does, so a TransportType alone cannot tell these two entries apart.
     */
    NightBus(TransportType.BUS, 8),
    NightTramway(TransportType.NIGHT_TRAM, 16),
    NightTrolleybus(TransportType.NIGHT_TRAM, 32),
    TaxiBus(TransportType.ROUTE_TAXI, 64),
    NightTaxiBus(TransportType.NIGHT_ROUTE_TAXI, 128)
}
