package app.data

/**
 * Either data or exception may be null, whatever the status.
 */
data class Resource<T>(val status: ResourceStatus, val data: T?, val exception: Exception?)
