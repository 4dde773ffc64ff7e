package transport

/**
 * The kinds of city transport; code is the Route.TypeTransportID value that stands for each (the
 * bit of networking/model/TransportTypeForSettings).
 */
enum class TransportType(val code: Int) {
    TRAM(1),
    TROLLEYBUS(2),
    BUS(4),
    NIGHT_TRAM(16),
    NIGHT_TROLLEYBUS(32),
    NIGHT_BUS(8),
    ROUTE_TAXI(64),
    NIGHT_ROUTE_TAXI(128)
}
