/*
 * Pairs a status with optional data and an optional exception.
 */
package app.data

data class Resource<T>(@JvmField val status: ResourceStatus, @JvmField val data: T?, val exception: Exception?)
