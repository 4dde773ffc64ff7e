/*
 * Carries no message; ApiResponse.create returns it wrapped when the server cannot be reached.
 */
package com.evreren.transportvn.networking

class NetworkConnectionException : Exception()
