package androidx.window.layout

/**
 * A module of the city component that R8 merged and moved into this package; id tells the merged
 * modules apart.
 */
class h_2(@JvmField val id: Int, @JvmField val value: Any?)
