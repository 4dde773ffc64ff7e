package json

/**
 * The app's JSON mapper: Gson, as app.networking.ServiceProvider kind 0 builds it.
 */
typealias JsonMapper = com.google.gson.Gson
