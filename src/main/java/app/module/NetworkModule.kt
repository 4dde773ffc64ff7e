package app.module

/**
 * The Dagger module of the network providers (NetworkConfigProvider holds it).
 */
class NetworkModule
