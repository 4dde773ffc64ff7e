package app.data

/**
 * Either data or exception may be null, whatever the status.
 */
data class Resource(val status: ResourceStatus, val data: Any?, val exception: Exception?)
