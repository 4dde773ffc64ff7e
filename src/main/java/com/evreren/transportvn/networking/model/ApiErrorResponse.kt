package com.evreren.transportvn.networking.model

/**
 * API error response, wrapping the exception that describes the failure
 */
data class ApiErrorResponse<T>(val exception: Exception) : ApiResponse<T>()
