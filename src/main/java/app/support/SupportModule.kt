package app.support

/**
 * A module of the components; R8 merged its provide methods into the providers it hands on.
 */
class SupportModule
