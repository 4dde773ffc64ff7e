package com.evreren.transportvn.networking.model

import com.evreren.transportvn.networking.NetworkConnectionException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Common class used by API responses.
 * @param <T> the type of the response object
 */
@Suppress("unused") // T is used in extending classes
sealed class ApiResponse<T> {
    companion object {
        // The server could not be reached: unknown host, refused or reset connection, timeout.
        fun isConnectivityProblem(error: Throwable): Boolean =
            error is UnknownHostException || error is SocketException || error is SocketTimeoutException

        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            return if (isConnectivityProblem(error)) {
                ApiErrorResponse(NetworkConnectionException())
            } else {
                // Keeps only the message text; the original exception type and stack trace are
                // dropped.
                ApiErrorResponse(Exception(error.message ?: "unknown error"))
            }
        }

        fun <T> create(response: Response<T>): ApiResponse<T> {
            val raw = response.raw()
            val code = raw.code
            return if (code in 200..299) {
                val body = response.body()
                // A 2xx with a null body, or any 204, becomes ApiEmptyResponse, so
                // ApiSuccessResponse never holds null.
                if (body == null || code == 204) {
                    ApiEmptyResponse()
                } else {
                    ApiSuccessResponse(body)
                }
            } else {
                var errMsg = response.errorBody()?.string()
                // Falls back to the HTTP status message when the error body is missing or empty.
                if (errMsg.isNullOrEmpty()) {
                    errMsg = raw.message
                }
                ApiErrorResponse(Exception(errMsg ?: "unknown error"))
            }
        }
    }
}
