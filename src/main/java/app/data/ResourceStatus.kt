package app.data

/**
 * The state of a [Resource]'s load.
 */
enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
