package com.evreren.transportvn.networking.model

/**
 * separate class for HTTP 204 or empty-body responses so that we'll ignore its body.
 */
class ApiEmptyResponse<T> : ApiResponse<T>()
