/*
 * Turns each Retrofit call outcome, whether a response or a failure, into an ApiResponse and posts
 * it to the LiveData given at construction.
 */
package app.networking

import com.evreren.transportvn.networking.model.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *
 * Callback that posts each call result to [liveData]
 */
class ApiCallback(@JvmField val liveData: ResponseLiveData) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val response = ApiResponse.create(response)
        liveData.postValue(response)
    }

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        // Failures are wrapped too, so observers get one result type either way.
        val response = ApiResponse.create<Any>(throwable)
        liveData.postValue(response)
    }
}
