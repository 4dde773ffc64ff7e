package com.evreren.transportvn.networking.model

/**
 * separate class for successful responses that carry a non-empty body.
 */
data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()
