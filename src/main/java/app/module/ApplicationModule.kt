package app.module

/**
 * A module of the app component; R8 merged its provide methods into the providers it hands on.
 */
class ApplicationModule
