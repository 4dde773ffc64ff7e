package app.di

/**
 * A module of the city component that R8 merged (and moved into a library package); id tells the
 * merged modules apart.
 */
class CityModule(@JvmField val id: Int, @JvmField val value: Any?)
