package app.networking

import com.evreren.transportvn.networking.model.ApiResponse
import g9.c_2
import g9.f_2
import g9.r0_2

/**
 *
 * Callback that posts each call result to [liveData]
 */
class ApiCallback(@JvmField val liveData: ResponseLiveData) : f_2<Any> {
    override fun a(call: c_2<Any>, response: r0_2<Any>) {
        val response = ApiResponse.create(response)
        liveData.postValue(response)
    }

    override fun b(call: c_2<Any>, throwable: Throwable) {
        val response = ApiResponse.create<Any>(throwable)
        liveData.postValue(response)
    }
}
