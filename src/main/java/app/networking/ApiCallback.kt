package app.networking

import com.evreren.transportvn.networking.model.ApiResponse
import retrofit2.Call as c_2
import retrofit2.Callback as f_2
import retrofit2.Response as r0_2

/**
 *
 * Callback that posts each call result to [liveData]
 */
class ApiCallback(@JvmField val liveData: ResponseLiveData) : f_2<Any> {
    override fun onResponse(call: c_2<Any>, response: r0_2<Any>) {
        val response = ApiResponse.create(response)
        liveData.postValue(response)
    }

    override fun onFailure(call: c_2<Any>, throwable: Throwable) {
        val response = ApiResponse.create<Any>(throwable)
        liveData.postValue(response)
    }
}
