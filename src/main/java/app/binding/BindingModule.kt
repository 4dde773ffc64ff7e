package app.binding

/**
 * A module of the components, R8-merged from several; id tells them apart.
 */
class BindingModule(@JvmField val id: Int)
